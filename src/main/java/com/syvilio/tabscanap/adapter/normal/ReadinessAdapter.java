/*
 * Shows the Information entries, each with its name and value, in the shared report-line layout,
 * one row per entry.
 */
package com.syvilio.tabscanap.adapter.normal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvilio.tabscanap.bean.net.Information;
import com.syvilio.tabscanobdpro.R;

import java.util.List;

/**
 * The readiness monitors of an OBD report, each with its state.
 */
public class ReadinessAdapter extends BaseAdapter {
    /**
     * The caller's list itself; changes to it show only after notifyDataSetChanged.
     */
    public final List<Information> items;

    public ReadinessAdapter(List<Information> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating with attachToRoot false lets the list own the row while still applying the
        // parent's layout parameters.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_line, parent, false);
        }
        Information item = items.get(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(item.getInformation_name());
        ((TextView) convertView.findViewById(R.id.value)).setText(item.getInformation_value());
        return convertView;
    }
}
