/*
 * Lists the name and value of each version item that belongs to one system. update copies the
 * matching items from the given list into shown, the adapter's own list, and refreshes every row.
 * Binding reads only shown, so the caller's list is not kept.
 */
package com.syvilio.tabscanap.adapter.obdgo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.bean.diag.CDispVersionBeanEvent;
import com.syvilio.tabscanobdpro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The version items of one system: name and value of each.
 */
public class A1VersionAdapter extends RecyclerView.Adapter<A1VersionAdapter.Holder> {
    public final List<CDispVersionBeanEvent.VersionItem> shown = new ArrayList<>();

    public A1VersionAdapter(String systemName, List<CDispVersionBeanEvent.VersionItem> items) {
        update(systemName, items);
    }

    /** Shows the items of that system only. */
    public void update(String systemName, List<CDispVersionBeanEvent.VersionItem> items) {
        shown.clear();
        for (CDispVersionBeanEvent.VersionItem item : items) {
            // A null system name matches only items whose systemName is null; otherwise
            // String.equals must match exactly, so with "Engine" an item of "engine" is left out.
            if (systemName == null ? item.systemName == null : systemName.equals(item.systemName)) {
                shown.add(item);
            }
        }
        // The whole list is refreshed because any number of rows may have come or gone.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_a1_version, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CDispVersionBeanEvent.VersionItem item = shown.get(position);
        holder.name.setText(item.strName);
        holder.value.setText(item.strValue);
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView value;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.version_name);
            value = view.findViewById(R.id.version_value);
        }
    }
}
