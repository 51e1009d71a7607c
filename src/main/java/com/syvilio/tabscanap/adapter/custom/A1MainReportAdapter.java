/*
 * Binds a caller-owned list of reports into one text row each and attaches a tap handler to every
 * row. The list is kept as given, not copied, so the caller's later changes to it only show after
 * a notify call.
 */
package com.syvilio.tabscanap.adapter.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.bean.net.ReportBean;

import java.util.List;

import app.callback.ClickDispatcher2;

/** The custom home tab's reports: make, VIN and time; a tap opens the report's detail page. */
public class A1MainReportAdapter extends RecyclerView.Adapter<A1MainReportAdapter.Holder> {
    public final Context context;
    public final List<ReportBean> reports;

    public A1MainReportAdapter(Context context, List<ReportBean> reports) {
        this.context = context;
        this.reports = reports;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given at construction rather than the parent's.
        return new Holder((TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ReportBean report = reports.get(position);
        // Two lines per row: make and VIN on the first, the diagnostic time as returned on the
        // second.
        holder.text.setText(report.getVehicle_make() + " " + report.getVehicle_vin() + "\n" + report.getDiagnostic_time());
        // A new ClickDispatcher2 is made on every bind, carrying code 1, this adapter and the
        // row's report, so a recycled row reports the report it now shows.
        holder.text.setOnClickListener(new ClickDispatcher2(1, this, report));
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView view) {
            super(view);
            text = view;
        }
    }
}
