/*
 * Flattens the trouble codes of several VehicleSystems into one list when the adapter is built.
 * After that, each code is shown as a report line with the code on the left and its description on
 * the right.
 */
package com.syvilio.tabscanap.adapter.normal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvilio.tabscanap.bean.net.ReportDtc;
import com.syvilio.tabscanap.bean.net.VehicleSystem;
import com.syvilio.tabscanobdpro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The trouble codes of an OBD report's systems: kind 0 lists the stored (history) codes, 1 the current ones.
 */
public class OBDReportDtcAdapter extends BaseAdapter {
    public final List<ReportDtc> codes = new ArrayList<>();

    /**
     * kind 0 takes each system's history list and any other value takes the current list. Systems
     * are read in order, and a null list is skipped: systems holding 3 codes, null and 2 codes
     * give 5 rows. The codes are copied into this adapter's own list, so later changes to a
     * system's list are not shown.
     */
    public OBDReportDtcAdapter(int kind, List<VehicleSystem> systems) {
        for (VehicleSystem system : systems) {
            List<ReportDtc> list = kind == 0 ? system.getFaults_historyBean() : system.getFaults_current();
            if (list != null) {
                codes.addAll(list);
            }
        }
    }

    @Override
    public int getCount() {
        return codes.size();
    }

    @Override
    public Object getItem(int position) {
        return codes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the row offered for recycling and inflates only when there is none.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_line, parent, false);
        }
        ReportDtc dtc = codes.get(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(dtc.getCode());
        ((TextView) convertView.findViewById(R.id.value)).setText(dtc.getDescription());
        return convertView;
    }
}
