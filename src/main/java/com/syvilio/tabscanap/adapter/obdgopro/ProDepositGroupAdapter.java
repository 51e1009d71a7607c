/*
 * Flattens a month-keyed map of points records into one list of header and record rows.
 * getItemCount rebuilds that list on every call, so the positions used by getItemViewType and
 * onBindViewHolder follow expandStates and groupKeys as of the last count. A header tap flips its
 * month's state and calls notifyDataSetChanged, which makes the view count again and so rebuild.
 * Both row kinds share one layout and differ only in text size and whether an amount shows.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.bean.net.Integral;
import com.syvilio.tabscanobdpro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The points history by month: a header per month, in the order of groupKeys, followed by that
 * month's records while the month is expanded. A month is expanded unless expandStates holds false
 * for it; tapping the header folds or unfolds it.
 */
public class ProDepositGroupAdapter extends RecyclerView.Adapter<ProDepositGroupAdapter.Holder> {
    public LinkedHashMap<String, ArrayList<Integral>> groups;
    public List<String> groupKeys;
    public final HashMap<String, Boolean> expandStates = new HashMap<>();
    /** The rows as shown: a month (String) or a record (Integral). */
    private final List<Object> rows = new ArrayList<>();

    public ProDepositGroupAdapter(LinkedHashMap<String, ArrayList<Integral>> groups) {
        this.groups = groups;
        // groupKeys copies the map's key order once, here. Every key in groupKeys must have a list
        // in groups, because addAll of a null list throws.
        this.groupKeys = new ArrayList<>(groups.keySet());
    }

    private void buildRows() {
        rows.clear();
        for (String key : groupKeys) {
            rows.add(key);
            // A month with no entry counts as expanded, because only an explicit FALSE hides its
            // records.
            if (!Boolean.FALSE.equals(expandStates.get(key))) {
                rows.addAll(groups.get(key));
            }
        }
    }

    @Override
    public int getItemCount() {
        buildRows();
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Headers get view type 0 and records get 1, though onBindViewHolder checks the row object
        // itself.
        return rows.get(position) instanceof String ? 0 : 1;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_obdgo_pro_points_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof String) {
            String key = (String) row;
            holder.title.setText(key);
            holder.title.setTextSize(18);
            // The amount is cleared because a recycled view may last have shown a record.
            holder.amount.setText("");
            holder.itemView.setOnClickListener(v -> {
                // FALSE becomes TRUE, and TRUE or unset becomes FALSE, so the first tap on a fresh
                // month folds it.
                expandStates.put(key, Boolean.FALSE.equals(expandStates.get(key)));
                notifyDataSetChanged();
            });
        } else {
            Integral integral = (Integral) row;
            holder.title.setText(integral.description);
            holder.title.setTextSize(14);
            // Positive amounts get a plus sign, negative ones keep their own minus, and zero shows
            // as "0".
            holder.amount.setText((integral.integral > 0 ? "+" : "") + integral.integral);
            // Drops any header listener that a recycled view still carries.
            holder.itemView.setOnClickListener(null);
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView amount;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.record_title);
            amount = itemView.findViewById(R.id.record_amount);
        }
    }
}
