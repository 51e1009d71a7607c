/*
 * Shows one row per month from a map of month labels to reports, with that month's reports in a
 * nested list that a tap on the label shows or hides. The month order is fixed at construction
 * from the map's key order. The fold state lives in expandMap, keyed by label, so it survives
 * rebinding and recycling. A tap flips the state and asks for a rebind of that row, which redraws
 * it with the new visibility.
 */
package com.syvilio.tabscanap.adapter.obdgo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.adapter.normal.CarReportAdapter;
import com.syvilio.tabscanap.bean.net.ReportBean;
import com.syvilio.tabscanobdpro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * The report list grouped by month: one row per month with its reports under it. Tapping the
 * month unfolds or folds them; a month is folded until then (expandMap holds true for an unfolded
 * month).
 */
public class A1ReportGroupAdapter extends RecyclerView.Adapter<A1ReportGroupAdapter.GroupHolder> {
    public LinkedHashMap<String, ArrayList<ReportBean>> groupMap;
    public ArrayList<String> groupKeys;
    public final HashMap<String, Boolean> expandMap = new HashMap<>();

    public A1ReportGroupAdapter(LinkedHashMap<String, ArrayList<ReportBean>> groupMap) {
        this.groupMap = groupMap;
        // Snapshot of the keys in the LinkedHashMap's insertion order; a key added to groupMap
        // later gets no row until groupKeys is rebuilt.
        this.groupKeys = new ArrayList<>(groupMap.keySet());
    }

    @Override
    public int getItemCount() {
        return groupKeys.size();
    }

    @NonNull
    @Override
    public GroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupHolder holder, int position) {
        String key = groupKeys.get(position);
        ArrayList<ReportBean> reports = groupMap.get(key);
        // A label missing from expandMap reads as folded, since get returns null and
        // Boolean.TRUE.equals(null) is false.
        boolean expanded = Boolean.TRUE.equals(expandMap.get(key));
        holder.monthText.setText(key);
        holder.countText.setText(String.valueOf(reports.size()));
        holder.reportList.setVisibility(expanded ? View.VISIBLE : View.GONE);
        holder.reportList.setAdapter(new CarReportAdapter(reports));
        // expanded holds the state at bind time; the tap writes its opposite and the rebind reads
        // it back, so each tap toggles exactly once.
        holder.monthText.setOnClickListener(v -> {
            expandMap.put(key, !expanded);
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    public static final class GroupHolder extends RecyclerView.ViewHolder {
        public final TextView monthText;
        public final TextView countText;
        public final RecyclerView reportList;

        public GroupHolder(@NonNull View itemView) {
            super(itemView);
            monthText = itemView.findViewById(R.id.month);
            countText = itemView.findViewById(R.id.count);
            reportList = itemView.findViewById(R.id.report_list);
            reportList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }
    }
}
