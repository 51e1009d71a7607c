/*
 * Shows brands as cards in a RecyclerView. Each card shows the brand name plus a label and logo
 * chosen by brand id. A click hands the brand to a ClickActionDispatcher created with code 10. The
 * list passed to the constructor is stored as is, not copied, so later changes to it appear only
 * after the adapter is notified.
 */
package com.syvilio.tabscanap.adapter.tech;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.activity.disp.ClickActionDispatcher;
import com.syvilio.tabscanap.bean.net.ProBrand;
import com.syvilio.tabscanap.databinding.ItemTechBrandBinding;
import com.syvilio.tabscanobdpro.R;

import java.util.ArrayList;
import java.util.List;

public class BrandAdapter extends RecyclerView.Adapter {
    /**
     * May be null, in which case the list shows no rows.
     */
    public final List<ProBrand> items;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View view) {
            super(view);
        }
    }

    public BrandAdapter(ArrayList<ProBrand> list) {
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        List<ProBrand> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The binding is rebuilt from the item view on each bind, because the holder keeps no view
        // references of its own.
        ItemTechBrandBinding itemTechBrandBinding = ItemTechBrandBinding.bind(((ViewHolder) viewHolder).itemView);
        ProBrand proBrand = this.items.get(i);
        itemTechBrandBinding.brandName.setText(proBrand.getBrandName());
        // brandId must not be null, since equals is called on it. Other ids clear the label and logo,
        // so a recycled card does not keep the previous brand's label and logo.
        String brandId = proBrand.getBrandId();
        // "F006" is shown as Audi, "F08D" as VW
        if (!brandId.equals("F006")) {
            if (brandId.equals("F08D")) {
                itemTechBrandBinding.brandLabel.setText(R.string.a1pro_vw);
                itemTechBrandBinding.brandLogo.setImageResource(R.drawable.car_vw);
            } else {
                itemTechBrandBinding.brandLabel.setText("");
                itemTechBrandBinding.brandLogo.setImageDrawable(null);
            }
        } else {
            itemTechBrandBinding.brandLabel.setText(R.string.a1pro_audi);
            itemTechBrandBinding.brandLogo.setImageResource(R.drawable.car_audi);
        }
        // A new dispatcher is set on every bind, so a click carries the brand now at this
        // position, not the one shown before the card was recycled.
        itemTechBrandBinding.brandCard.setOnClickListener(new ClickActionDispatcher(10, proBrand));
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        return new ViewHolder(ItemTechBrandBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false).getRoot());
    }
}
