/*
 * Lists collected logs in a RecyclerView. Each row shows the file name and a second line that
 * joins the readable file size with the creation time. A tap on a row goes to a new
 * RowActionListener that carries code 3, this adapter and the log.
 */
package com.syvilio.tabscanap.adapter.obdgo;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.RowActionListener;
import com.syvilio.tabscanap.database.CollectLogNew;
import com.syvilio.tabscanobdpro.R;

import java.text.DateFormat;
import java.util.List;

/**
 * The collected diagnosis logs: name, size and time of each. A tap opens the log's menu (feedback,
 * share, delete) on the list screen.
 */
public class A1DataLogAdapter extends RecyclerView.Adapter<A1DataLogAdapter.Holder> {

    /** The list screen the rows belong to. */
    public interface ItemListener {
    }

    public final List<CollectLogNew> logs;
    /**
     * Stored for the click objects; ItemListener declares no methods of its own.
     */
    public final ItemListener itemClickListener;

    public A1DataLogAdapter(List<CollectLogNew> logs, ItemListener listener) {
        this.logs = logs;
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_a1_datalog, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CollectLogNew log = logs.get(position);
        holder.name.setText(log.getFileName());
        // formatFileSize turns the byte count into a short text with a unit, and the date uses the
        // device locale. When createTime is null, the line ends with the size and two spaces.
        holder.info.setText(Formatter.formatFileSize(holder.itemView.getContext(), log.getSize())
                + "  " + (log.getCreateTime() == null ? "" : DateFormat.getDateTimeInstance().format(log.getCreateTime())));
        // A new listener is built on every bind so that a recycled row points at its current log.
        holder.itemView.setOnClickListener(new RowActionListener(3, this, log));
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    /**
     * Lookups by id run once per created view rather than once per bind.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView info;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.log_name);
            info = view.findViewById(R.id.log_info);
        }
    }
}
