/*
 * Shows each report as a row of time, car and fault count. A tap is handed to a RowActionListener
 * with code 2, this adapter and that report. context is taken from the parent each time a view is
 * created, so it stays null until the first row exists.
 */
package com.syvilio.tabscanap.adapter.normal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.bean.net.ReportBean;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

import java.util.List;

import app.listener.RowActionListener;
import config.DateFormats;

/**
 * Report rows: when, which car, how many faults. A tap opens the report's detail screen.
 */
public class CarReportAdapter extends RecyclerView.Adapter<CarReportAdapter.ReportHolder> {
    public final List<ReportBean> reports;
    /**
     * Set in onCreateViewHolder; null before any row has been created.
     */
    public Context context;

    public CarReportAdapter(List<ReportBean> reports) {
        this.reports = reports;
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    @NonNull
    @Override
    public ReportHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ReportHolder(LayoutInflater.from(context).inflate(R.layout.item_car_report, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReportHolder holder, int position) {
        ReportBean report = reports.get(position);
        // The diagnostic time is formatted with the date-time-with-seconds pattern from
        // DateFormats.
        holder.timeText.setText(ResUtils.formatTime(report.getDiagnostic_time(), DateFormats.dateTimeSecFormat));
        // Year, make and model are joined by single spaces; a null part prints as "null".
        holder.carText.setText(String.format("%s %s %s", report.getVehicle_manufactured_year(),
                report.getVehicle_make(), report.getVehicle_model()));
        // The report's comment field fills the fault count string.
        holder.faultText.setText(ResUtils.getString(R.string.report_fault_count, report.getComment()));
        // A new listener on every bind, so a recycled row opens the report it now shows.
        holder.itemView.setOnClickListener(new RowActionListener(2, this, report));
    }

    public static final class ReportHolder extends RecyclerView.ViewHolder {
        public final TextView timeText;
        public final TextView carText;
        public final TextView faultText;

        public ReportHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.time);
            carText = itemView.findViewById(R.id.car);
            faultText = itemView.findViewById(R.id.faults);
        }
    }
}
