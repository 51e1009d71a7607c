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
import com.syvilio.tabscanobdpro.R;

import java.util.ArrayList;
import java.util.List;

import app.callback.ClickDispatcher;
import app.data2.ProGoodsManager;

/**
 * The home tab: first the function-type entries (the coding list, then the car's goods of types
 * 01, 03, 04 and 05), each opening through the home tab's action listener, then the goods of the
 * selected car: name, text and price (the list price struck through when a discount applies); a
 * tap on a goods opens its page.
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

    /** The entries above the goods: the coding list (null), then the car's goods of types 01, 03, 04 and 05. */
    public List<ProGoods> entries() {
        ProGoodsManager manager = ProGoodsManager.INSTANCE;
        List<ProGoods> entries = new ArrayList<>();
        entries.add(null);
        for (ProGoods goods : new ProGoods[]{manager.goods01, manager.goods03, manager.goods04, manager.goods05}) {
            if (goods != null) {
                entries.add(goods);
            }
        }
        return entries;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        List<ProGoods> entries = entries();
        ItemObdgoProIndexCodingBinding binding = holder.binding;
        if (position == 0) {
            binding.name.setText(R.string.coding_list);
            binding.description.setText("");
            binding.currPrice.setText("");
            binding.wasPrice.setVisibility(View.GONE);
            binding.getRoot().setOnClickListener(new ClickDispatcher(0x0B, this));
            return;
        }
        ProGoods goods = position < entries.size() ? entries.get(position) : goodsList.get(position - entries.size());
        double wasPrice = goods.getPrice();
        double currPrice = goods.getPrice() * goods.getDiscount();
        binding.name.setText(goods.getGoodsName());
        binding.description.setText(goods.getDescription());
        binding.currPrice.setText(ResUtils.formatPrice(currPrice, goods.getUnit()));
        binding.wasPrice.setText(ResUtils.formatPrice(wasPrice, goods.getUnit()));
        binding.wasPrice.setPaintFlags(binding.wasPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.wasPrice.setVisibility(currPrice < wasPrice ? View.VISIBLE : View.GONE);
        if (position >= entries.size()) {
            binding.getRoot().setOnClickListener(new ProGoodsClickListener(this, goods, wasPrice, currPrice));
            return;
        }
        // The tab listeners' kind 0 serves the other home layout, and IndexThreeTabListener's 1 the brand list.
        switch (goods.getFunctionTypeId()) {
            case "01":
                binding.getRoot().setOnClickListener(new IndexOneTabListener(1, this));
                break;
            case "03":
                binding.getRoot().setOnClickListener(new IndexThreeTabListener(2, this));
                break;
            case "04":
                binding.getRoot().setOnClickListener(new IndexFourTabListener(1, this));
                break;
            default:
                binding.getRoot().setOnClickListener(new IndexFiveTabListener(1, this));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return entries().size() + (goodsList == null ? 0 : goodsList.size());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemObdgoProIndexCodingBinding binding;

        public ViewHolder(ItemObdgoProIndexCodingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
