/*
 * Shows coding goods with name, description and discounted price. As a ListAdapter, it diffs each
 * new list against the old one on a background thread and updates only the rows that changed. A
 * tap builds a ProGoodsIntent with the goods, both prices and the selected car, and opens
 * ProGoodsDetailActivity with it.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.data2.VehicleSelector;

import com.syvilio.tabscanap.activity.obdgopro.ProGoodsDetailActivity;
import com.syvilio.tabscanap.bean.intent.ProGoodsIntent;
import com.syvilio.tabscanap.bean.net.ProGoods;
import com.syvilio.tabscanap.databinding.ItemObdgoProIndexCodingBinding;
import com.syvilio.tabscanap.util.ResUtils;

import java.util.Objects;

/** The coding goods list (name, text, price); a tap opens the goods page for the selected car. */
public class ProCodingListAdapter extends ListAdapter<ProGoods, ProCodingListAdapter.ViewHolder> {
    public ProCodingListAdapter() {
        super(new DiffUtil.ItemCallback<ProGoods>() {
            @Override
            public boolean areItemsTheSame(@NonNull ProGoods oldItem, @NonNull ProGoods newItem) {
                // Items match by goods id, compared null-safely.
                return Objects.equals(oldItem.getGoodsId(), newItem.getGoodsId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull ProGoods oldItem, @NonNull ProGoods newItem) {
                // Contents count as equal only for the same object, so a newly fetched object with
                // the same id is always rebound, even when nothing in it changed.
                return oldItem == newItem;
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemObdgoProIndexCodingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProGoods goods = getItem(position);
        // The shown price is price times discount, e.g. 100 × 0.8 = 80; the undiscounted price
        // goes along to the detail page as wasPrice.
        double currPrice = goods.getPrice() * goods.getDiscount();
        holder.binding.name.setText(goods.getGoodsName());
        holder.binding.description.setText(goods.getDescription());
        holder.binding.currPrice.setText(ResUtils.formatPrice(currPrice, goods.getUnit()));
        // The old-price field is cleared, so only the discounted price shows in the list.
        holder.binding.wasPrice.setText("");
        holder.itemView.setOnClickListener(v -> {
            ProGoodsIntent goodsIntent = new ProGoodsIntent();
            // The car is read from VehicleSelector when the row is tapped, not when it was bound,
            // so a car picked after the list was drawn is the one sent.
            goodsIntent.setCarInfo(VehicleSelector.INSTANCE.carInfoStore.selectedCar);
            goodsIntent.setGoods(goods);
            goodsIntent.setWasPrice(goods.getPrice());
            goodsIntent.setCurrPrice(currPrice);
            Intent intent = new Intent(v.getContext(), ProGoodsDetailActivity.class);
            intent.putExtra("ProGoodsIntent", goodsIntent);
            v.getContext().startActivity(intent);
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemObdgoProIndexCodingBinding binding;

        public ViewHolder(ItemObdgoProIndexCodingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
