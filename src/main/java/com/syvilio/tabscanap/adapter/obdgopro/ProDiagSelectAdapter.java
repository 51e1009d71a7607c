/*
 * Shows each select item as one plain TextView whose text is built at bind time: the item's name,
 * then each value on its own line. The caller fills the public items list, and changes show only
 * once the adapter is notified.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.bean.diag.CDispSelectBeanEvent;

import java.util.ArrayList;
import java.util.List;

/** The groups of a select page: a group's name, then its values unless the group is hidden. */
public class ProDiagSelectAdapter extends RecyclerView.Adapter<ProDiagSelectAdapter.Holder> {
    public final List<CDispSelectBeanEvent.SelectItem> items = new ArrayList<>();

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is a bare TextView made in code, which onBindViewHolder casts back from
        // itemView.
        return new Holder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CDispSelectBeanEvent.SelectItem item = items.get(position);
        // A null name becomes empty text, so a hidden item without a name shows an empty row.
        StringBuilder text = new StringBuilder(item.strName == null ? "" : item.strName);
        if (!item.isHide) {
            // Each value follows a newline, so name "Gear" with values "P" and "D" reads as three
            // lines.
            for (String value : item.values) {
                text.append('\n').append(value);
            }
        }
        ((TextView) holder.itemView).setText(text);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(TextView view) {
            super(view);
        }
    }
}
