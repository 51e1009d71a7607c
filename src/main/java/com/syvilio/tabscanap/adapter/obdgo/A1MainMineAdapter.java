/*
 * Binds the "mine" grid cells: each shows a title with its icon above it, plus a numeric badge.
 * updateItem writes a new count into a bean and redraws only that cell. Each bind attaches a new
 * ItemClickListener carrying this adapter, the bound position and 0.
 */
package com.syvilio.tabscanap.adapter.obdgo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.bean.normal.A1MianMineGvBean;
import com.syvilio.tabscanobdpro.R;

import java.util.List;

/** The A1 "mine" grid: one cell per tool with its icon, title and badge. */
public class A1MainMineAdapter extends RecyclerView.Adapter<A1MainMineAdapter.Holder> {

    /** The screen hosting the grid. */
    public interface OnMineItemListener {
        /**
         * Part of the contract a hosting screen must implement.
         */
        void clearUpdateBadge();
    }

    public final List<A1MianMineGvBean> items;
    public final OnMineItemListener listener;

    public A1MainMineAdapter(List<A1MianMineGvBean> items, OnMineItemListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /** Shows count on the badge of the item at index. */
    public void updateItem(int index, int count) {
        // Writes into the shared bean, so the count persists across rebinds. index must lie within
        // items, or get throws IndexOutOfBoundsException; a count of 0 or less hides the badge.
        items.get(index).badge = count;
        // Only this cell is rebound, not the whole grid.
        notifyItemChanged(index);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_a1_mine, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        A1MianMineGvBean item = items.get(position);
        holder.title.setText(item.titleRes);
        holder.title.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0);
        // Any positive count shows the badge; zero or a negative value hides it.
        holder.badge.setVisibility(item.badge > 0 ? View.VISIBLE : View.GONE);
        // The text is refreshed even when hidden, so a recycled cell never shows an old number.
        holder.badge.setText(String.valueOf(item.badge));
        // The position captured here is the one at bind time.
        holder.itemView.setOnClickListener(new app.clicks.ItemClickListener(this, position, 0));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView badge;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.mine_title);
            badge = view.findViewById(R.id.mine_badge);
        }
    }
}
