/*
 * Lists the vehicle brands held by the shared VehicleSelector, with one text row per brand. Rows
 * reuse a holder kept in the view tag. On every bind, each brand label gets a fresh
 * ItemActionListener built with 3, this adapter and the brand. The BrandSelectListener passed to
 * the constructor is kept as the adapter's callback.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemActionListener;
import app.data2.VehicleSelector;

import com.syvilio.tabscanap.bean.net.ProBrand;
import com.syvilio.tabscanobdpro.R;

import java.util.ArrayList;

public final class ProBrandAdapter extends BaseAdapter {
    public final BrandSelectListener listener;
    public ArrayList<ProBrand> brands;

    public ProBrandAdapter(BrandSelectListener listener) {
        // This is the selector's own list object, so changes made to it there show here once the
        // list view redraws.
        this.brands = VehicleSelector.INSTANCE.brands;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null brand list gives zero rows.
        return brands != null ? brands.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return no real data; getView builds each row straight from brands.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BrandViewHolder brandViewHolder;
        if (convertView == null) {
            convertView = androidx.appcompat.graphics.drawable.GeneratedCodeHelpers.inflateFromParent(parent, R.layout.item_obdgo_pro_brand_select, parent, false);
            brandViewHolder = new BrandViewHolder(convertView);
            convertView.setTag(brandViewHolder);
        } else {
            brandViewHolder = (BrandViewHolder) convertView.getTag();
        }

        ProBrand proBrand = brands.get(position);

        brandViewHolder.brandText.setText(proBrand.getBrandName());

        ItemActionListener itemActionListener = new ItemActionListener(3, this, proBrand);
        brandViewHolder.brandText.setOnClickListener(itemActionListener);

        return convertView;
    }

    public interface BrandSelectListener {
        void onBrandSelected(ProBrand proBrand);
    }

    /**
     * It extends RecyclerView.ViewHolder here only to keep the looked-up label together with the
     * row view.
     */
    public final class BrandViewHolder extends RecyclerView.ViewHolder {
        public final TextView brandText;

        public BrandViewHolder(@NonNull View itemView) {
            super(itemView);
            brandText = (TextView) itemView.findViewById(R.id.tv);
        }
    }
}
