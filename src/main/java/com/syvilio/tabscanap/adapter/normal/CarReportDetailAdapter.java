/*
 * Shows one row per faulty system of a report, with the system's description as the name and its
 * trouble codes below it. The list is taken once in the constructor, and a null faulty_system list
 * becomes an empty one, so such a report shows no rows.
 */
package com.syvilio.tabscanap.adapter.normal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.bean.net.FaultySystemBean;
import com.syvilio.tabscanap.bean.net.InspectionResultsBean;
import com.syvilio.tabscanap.bean.net.ReportDtc;
import com.syvilio.tabscanobdpro.R;

import java.util.List;

/**
 * The faulty systems of a report, each with its trouble codes and their descriptions.
 */
public class CarReportDetailAdapter extends RecyclerView.Adapter<CarReportDetailAdapter.SystemHolder> {
    public final List<FaultySystemBean> systems;

    public CarReportDetailAdapter(InspectionResultsBean results) {
        // Uses the report's own list when present, so changes made to it later show after a
        // notify.
        this.systems = results.getFaulty_system() == null ? new java.util.ArrayList<>() : results.getFaulty_system();
    }

    @Override
    public int getItemCount() {
        return systems.size();
    }

    @NonNull
    @Override
    public SystemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SystemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_line, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SystemHolder holder, int position) {
        FaultySystemBean system = systems.get(position);
        // Rebuilt on every bind as one line per fault: code, two spaces, description; two faults
        // give "P0100  first\nP0200  second".
        StringBuilder codes = new StringBuilder();
        // A system with a null fault list shows an empty value.
        if (system.getFaults() != null) {
            for (ReportDtc dtc : system.getFaults()) {
                // A newline goes only between entries, never after the last.
                if (codes.length() > 0) {
                    codes.append('\n');
                }
                codes.append(dtc.getCode()).append("  ").append(dtc.getDescription());
            }
        }
        holder.nameText.setText(system.getSystem_description());
        holder.valueText.setText(codes);
    }

    public static final class SystemHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView valueText;

        public SystemHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name);
            valueText = itemView.findViewById(R.id.value);
        }
    }
}
