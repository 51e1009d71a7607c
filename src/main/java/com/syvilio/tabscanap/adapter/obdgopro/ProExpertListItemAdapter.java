/*
 * Shows each list item's name and value in the platform two-line list item. A tap hands that row's
 * item to the listener given at construction. items is public and can be swapped, and getItemCount
 * treats null as no rows.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.bean.diag.CDispListExpertEvent;

import java.util.List;

/**
 * The rows of an expert list: each item's name and its current value; a tap hands the row on.
 */
public class ProExpertListItemAdapter extends RecyclerView.Adapter<ProExpertListItemAdapter.Holder> {

    /** Whom the list screen hands its rows to: a tapped row answers the engine. */
    public interface ItemListener {
        /**
         * Receives the row's item rather than its position, so the receiver needs no list lookup.
         */
        void onItemClick(CDispListExpertEvent.ListExpertItem item);
    }

    public List<CDispListExpertEvent.ListExpertItem> items;
    public final ItemListener listener;

    public ProExpertListItemAdapter(List<CDispListExpertEvent.ListExpertItem> items, ItemListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CDispListExpertEvent.ListExpertItem item = items.get(position);
        holder.name.setText(item.strName);
        holder.value.setText(item.strValue);
        // Captures this bind's item, so a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView value;

        Holder(View view) {
            super(view);
            // text1 and text2 are the two text views of simple_list_item_2.
            name = view.findViewById(android.R.id.text1);
            value = view.findViewById(android.R.id.text2);
        }
    }
}
