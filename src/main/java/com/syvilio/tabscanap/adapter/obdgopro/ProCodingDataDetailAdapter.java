/*
 * Shows, for each select item of the coding page, its name and the values a saved set picks for
 * it. The set's stored JSON is parsed once into rows of value indexes, where row i matches select
 * item i. Binding turns the valid indexes of each row into a comma-separated list of that item's
 * values.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson2.JSON;
import com.syvilio.tabscanap.bean.diag.CDispSelectBeanEvent;
import com.syvilio.tabscanap.database.CodingData;
import com.syvilio.tabscanobdpro.R;

import java.util.List;

/**
 * One coding data set: for each item of the coding page, its name and the values the set picks
 * (setData holds the picked value indexes of each item).
 */
public class ProCodingDataDetailAdapter extends RecyclerView.Adapter<ProCodingDataDetailAdapter.Holder> {
    public List<CDispSelectBeanEvent.SelectItem> selectItems;
    public Integer[][] data;

    public ProCodingDataDetailAdapter(CodingData codingData, List<CDispSelectBeanEvent.SelectItem> selectItems) {
        this.selectItems = selectItems;
        // Parsing happens in the constructor, so a malformed setData fails here, before any row is
        // bound.
        this.data = JSON.parseObject(codingData.getSetData(), Integer[][].class);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the version row layout: its two fields take the item name and the picked values.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_a1_version, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CDispSelectBeanEvent.SelectItem item = selectItems.get(position);
        StringBuilder picked = new StringBuilder();
        // A null array, an array shorter than the list or a null row leaves the value blank rather
        // than failing.
        if (data != null && position < data.length && data[position] != null) {
            for (Integer index : data[position]) {
                // Null or out-of-range indexes are skipped. With values A, B, C and row [1, 3],
                // only index 1 is valid, so the cell shows B; with row [0, 2] it shows A, C.
                if (index != null && index >= 0 && index < item.values.size()) {
                    picked.append(picked.length() == 0 ? "" : ", ").append(item.values.get(index));
                }
            }
        }
        holder.name.setText(item.strName);
        holder.value.setText(picked);
    }

    @Override
    public int getItemCount() {
        return selectItems == null ? 0 : selectItems.size();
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
