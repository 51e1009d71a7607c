/*
 * Lists the collected logs a feedback message can attach, showing a title and the creation time. A
 * tap passes one path to the DataLogAdapterListener: the zip path when it is set, otherwise the
 * source log path.
 */
package com.syvilio.tabscanap.adapter.obdgo;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.database.CollectLogNew;
import com.syvilio.tabscanobdpro.R;

import java.text.DateFormat;
import java.util.List;

/** The collected logs a feedback message can carry; a tap hands the log's file to the listener. */
public class A1FeedBackDataLogAdapter extends RecyclerView.Adapter<A1FeedBackDataLogAdapter.Holder> {
    public final List<CollectLogNew> logs;
    /**
     * Must be non-null, because the tap handler calls it without a check.
     */
    public final DataLogAdapterListener listener;

    public A1FeedBackDataLogAdapter(List<CollectLogNew> logs, DataLogAdapterListener listener) {
        this.logs = logs;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_a1_feedback_datalog, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CollectLogNew log = logs.get(position);
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the vehicle
        // model.
        holder.title.setText(TextUtils.isEmpty(log.getTitle()) ? log.getVehicleModel() : log.getTitle());
        // A missing creation time leaves the time text empty rather than formatting null.
        holder.time.setText(log.getCreateTime() == null ? "" : DateFormat.getDateTimeInstance().format(log.getCreateTime()));
        // Prefers the packed zip; when getZipPath is null or empty, the raw source log path is
        // passed instead.
        holder.itemView.setOnClickListener(v -> listener.onFileSelected(TextUtils.isEmpty(log.getZipPath()) ? log.getSourceLogPath() : log.getZipPath()));
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    public interface DataLogAdapterListener {
        /**
         * Receives the path chosen in onBindViewHolder, which may name a zip file rather than a
         * directory.
         */
        void onFileSelected(String dir);
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView time;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_title);
            time = itemView.findViewById(R.id.item_time);
        }
    }
}
