/*
 * Binds NormalGvBean tiles into a RecyclerView grid. Each cell's TextView shows the bean's name
 * with its icon drawn above the text. The whole cell gets a new AdapterClickListener on every
 * bind, carrying code 1, this adapter and the bean.
 */
package com.syvilio.tabscanap.adapter.normal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.activity.obdgopro.AdapterClickListener;
import com.syvilio.tabscanap.bean.normal.NormalGvBean;
import com.syvilio.tabscanobdpro.R;

import java.util.List;

/** Grid of tool tiles; a tap hands the tile to AdapterClickListener, which opens its screen. */
public class NormalGvAdapter extends RecyclerView.Adapter<NormalGvAdapter.Holder> {
    public final List<NormalGvBean> items;
    /**
     * Stored for the click objects to reach; OnItemClickListener itself declares no methods.
     */
    public final OnItemClickListener clickListener;

    public NormalGvAdapter(List<NormalGvBean> items, OnItemClickListener clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_normal_gv, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        NormalGvBean bean = items.get(position);
        holder.name.setText(bean.name);
        // The arguments are the left, top, right and bottom drawable resources, and 0 means none,
        // so only the top icon is set.
        holder.name.setCompoundDrawablesWithIntrinsicBounds(0, bean.icon, 0, 0);
        // The listener sits on itemView rather than on the text, so a tap anywhere in the cell
        // counts.
        holder.itemView.setOnClickListener(new AdapterClickListener(1, this, bean));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** The screen hosting the grid. */
    public interface OnItemClickListener {
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            // Holder lookups happen once per created view, not on every bind.
            name = itemView.findViewById(R.id.item_name);
        }
    }
}
