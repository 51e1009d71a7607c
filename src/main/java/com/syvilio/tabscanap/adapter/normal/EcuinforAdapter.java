/*
 * Shows one report line per ReportDtc: the shared report-line layout is inflated once per row,
 * then the code fills the name column and the description fills the value column.
 */
package com.syvilio.tabscanap.adapter.normal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvilio.tabscanap.bean.net.ReportDtc;
import com.syvilio.tabscanobdpro.R;

import java.util.List;

/**
 * The information lines of the control units of an OBD report.
 */
public class EcuinforAdapter extends BaseAdapter {
    /**
     * Kept by reference, so a caller that edits this list must call notifyDataSetChanged for the
     * rows to follow.
     */
    public final List<ReportDtc> items;

    public EcuinforAdapter(List<ReportDtc> items) {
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
        // A recycled row is reused as it is; both texts are overwritten below, so no stale value
        // stays.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_line, parent, false);
        }
        ReportDtc item = items.get(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(item.getCode());
        ((TextView) convertView.findViewById(R.id.value)).setText(item.getDescription());
        return convertView;
    }
}
