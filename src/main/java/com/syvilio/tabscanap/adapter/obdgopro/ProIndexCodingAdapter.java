package com.syvilio.tabscanap.adapter.obdgopro;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.bean.net.ProGoods;
import com.syvilio.tabscanap.databinding.ItemObdgoProIndexCodingBinding;
import com.syvilio.tabscanap.util.ResUtils;

import java.util.List;

/**
 * The goods of the selected car on the home tab: name, text and price (the list price struck
 * through when a discount applies); a tap opens the goods page.
 */
public class ProIndexCodingAdapter extends RecyclerView.Adapter<ProIndexCodingAdapter.ViewHolder> {
    public List<ProGoods> goodsList;
    /** The home tab's action listener. */
    public final Object listener;
    public Context context;
    public boolean enabled = true;

    public ProIndexCodingAdapter(List<ProGoods> goodsList, Object listener) {
        this.goodsList = goodsList;
        this.listener = listener;
    }

    public Object getMHost() {
        return listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolder(ItemObdgoProIndexCodingBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProGoods goods = goodsList.get(position);
        ItemObdgoProIndexCodingBinding binding = holder.binding;
        double wasPrice = goods.getPrice();
        double currPrice = goods.getPrice() * goods.getDiscount();
        binding.name.setText(goods.getGoodsName());
        binding.description.setText(goods.getDescription());
        binding.currPrice.setText(ResUtils.formatPrice(currPrice, goods.getUnit()));
        binding.wasPrice.setText(ResUtils.formatPrice(wasPrice, goods.getUnit()));
        binding.wasPrice.setPaintFlags(binding.wasPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.wasPrice.setVisibility(currPrice < wasPrice ? View.VISIBLE : View.GONE);
        binding.getRoot().setOnClickListener(new ProGoodsClickListener(this, goods, wasPrice, currPrice));
    }

    @Override
    public int getItemCount() {
        return goodsList == null ? 0 : goodsList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemObdgoProIndexCodingBinding binding;

        public ViewHolder(ItemObdgoProIndexCodingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
