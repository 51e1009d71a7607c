/*
 * Shows one row per key of a map of FAQ groups, naming each row after the first group stored under
 * that key. The key list is copied once in the constructor, so later key changes in the map are
 * not shown. Row taps go to RowActionListener with that first group.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.bean.net.FAQGroupBean;
import com.syvilio.tabscanobdpro.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.listener.RowActionListener;

/** The FAQ's question types, one row each with its name; a tap opens the type's questions. */
public class ProFaqTypeAdapter extends RecyclerView.Adapter<ProFaqTypeAdapter.Holder> {
    public final HashMap<String, ArrayList<FAQGroupBean>> faqGroups;
    public final OnTypeListener typeClickListener;
    private final ArrayList<String> types;

    public ProFaqTypeAdapter(HashMap<String, ArrayList<FAQGroupBean>> faqGroups, OnTypeListener typeClickListener) {
        // A null map becomes an empty one, which gives no rows.
        this.faqGroups = faqGroups == null ? new HashMap<>() : faqGroups;
        this.typeClickListener = typeClickListener;
        // HashMap key order is unspecified, so rows need not follow the order the groups were
        // added.
        this.types = new ArrayList<>(this.faqGroups.keySet());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_obdgo_pro_faq_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Each key's list must hold at least one group, since get(0) on an empty list throws.
        FAQGroupBean first = faqGroups.get(types.get(position)).get(0);
        holder.name.setText(first.typeName);
        holder.itemView.setOnClickListener(new RowActionListener(6, this, first));
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    /** The screen that opens a type's questions. */
    public interface OnTypeListener {
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_name);
        }
    }
}
