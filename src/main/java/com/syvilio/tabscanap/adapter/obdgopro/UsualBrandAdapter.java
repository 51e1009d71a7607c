/*
 * Lists the logged-in user's saved vehicles from VehicleSelector's car-info store, followed by one
 * extra add row at the end. Saved rows show brand, year with model, and frame number. The first
 * row gets the selected background and the others get the plain one. Taps on a saved row go to
 * CarInfoClickListener and long presses to CarInfoLongClickListener. The last row gets an
 * IndexThreeTabListener built with 1 and this adapter. Logged-out users see no rows at all, not
 * even the add row.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.data2.VehicleSelector;

import com.syvilio.tabscanap.bean.net.CarInfo;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;

import java.util.List;

public final class UsualBrandAdapter extends BaseAdapter {
    public final UsualBrandCallback listener;
    public List<CarInfo> usualBrands;

    public UsualBrandAdapter(UsualBrandCallback behindList) {
        this.listener = behindList;
        // This is the store's carList object itself, so changes to that list show here on redraw;
        // if the store later assigns a new list, this field keeps the old one.
        usualBrands = VehicleSelector.INSTANCE.carInfoStore.carList;
    }

    @Override
    public int getCount() {
        // 获取登录状态下的车型收藏列表
        if (!UserUtils.isLoggedIn()) {
            return 0;
        }
        int count = usualBrands != null ? usualBrands.size() : 0;
        // The extra row is the add entry: 3 saved cars give 4 rows with the add row at position 3,
        // and a null list gives only the add row.
        return count + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UsualBrandViewHolder usualBrandHolder;
        if (convertView == null) {
            convertView = androidx.appcompat.graphics.drawable.GeneratedCodeHelpers.inflateFromParent(parent, R.layout.item_obdgo_pro_brand_usual, parent, false);
            usualBrandHolder = new UsualBrandViewHolder(convertView);
            convertView.setTag(usualBrandHolder);
        } else {
            usualBrandHolder = (UsualBrandViewHolder) convertView.getTag();
        }

        // The last position is always the add row, because saved cars fill positions 0 to
        // getCount() - 2.
        if (position == getCount() - 1) {
            usualBrandHolder.brandText.setVisibility(View.GONE);
            usualBrandHolder.yearModelText.setVisibility(View.GONE);
            usualBrandHolder.vinText.setVisibility(View.GONE);
            usualBrandHolder.addText.setVisibility(View.VISIBLE);
            usualBrandHolder.background.setBackgroundResource(R.drawable.bg_black4_radiusa5);
            usualBrandHolder.itemView.setOnClickListener(new IndexThreeTabListener(1, this));
            // The long-click listener is cleared because a recycled view may still carry a saved
            // row's listener.
            usualBrandHolder.itemView.setOnLongClickListener(null);
        } else {
            usualBrandHolder.brandText.setVisibility(View.VISIBLE);
            usualBrandHolder.yearModelText.setVisibility(View.VISIBLE);
            usualBrandHolder.vinText.setVisibility(View.VISIBLE);
            usualBrandHolder.addText.setVisibility(View.GONE);

            // The position maps straight to the list index, because the add row comes after the
            // data and not before it.
            CarInfo info = usualBrands.get(position);
            String brandName = info.getBrand();
            usualBrandHolder.brandText.setText(brandName);
            usualBrandHolder.yearModelText.setText(info.getYear() + " " + info.getCarMode());
            usualBrandHolder.vinText.setText(info.getFrameNumber());

            // The plain background is set each time because a recycled view may still hold the add
            // row's drawable.
            int transparentColor = ResUtils.getColor(R.color.transparent);
            usualBrandHolder.background.setBackgroundColor(transparentColor);


            FrameLayout rootLayout = usualBrandHolder.rootLayout;
            // Position 0 gets the selected look, which marks the first saved car.
            if (position == 0) {
                rootLayout.setBackgroundResource(R.drawable.bg_usual_brand_sel);
            } else {
                rootLayout.setBackgroundResource(R.drawable.bg_usual_brand);
            }

            UsualBrandViewHolder finalUsualBrandHolder = usualBrandHolder;
            usualBrandHolder.itemView.setOnClickListener(new CarInfoClickListener(this, finalUsualBrandHolder, info));
            usualBrandHolder.itemView.setOnLongClickListener(new CarInfoLongClickListener(this, info));

        }
        return convertView;
    }

    public final class UsualBrandViewHolder extends RecyclerView.ViewHolder {
        public final TextView brandText;
        public final TextView yearModelText;
        public final TextView vinText;
        public final TextView addText;
        public final LinearLayout background;
        public final FrameLayout rootLayout;

        public UsualBrandViewHolder(@NonNull View itemView) {
            super(itemView);
            brandText = (TextView) itemView.findViewById(R.id.tv);
            yearModelText = (TextView) itemView.findViewById(R.id.tv1);
            vinText = (TextView) itemView.findViewById(R.id.vin);
            // addText uses the appcompat R.id.add id, not the app's own R, so the layout must use
            // that id or this lookup returns null.
            addText = (TextView) itemView.findViewById(androidx.appcompat.R.id.add);
            background = (LinearLayout) itemView.findViewById(R.id.bg);
            rootLayout = (FrameLayout) itemView.findViewById(R.id.root);
        }
    }

    public interface UsualBrandCallback {
        void onVinClick();
    }
}
