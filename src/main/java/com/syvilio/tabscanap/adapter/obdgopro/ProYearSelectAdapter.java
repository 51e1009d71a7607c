/*
 * RecyclerView adapter over the model-year entries held by VehicleSelector, sorted once at
 * construction with a SortComparator built with 2. Each row shows the year followed by a
 * YearLabels label in parentheses. If the year is not a number, the row shows the bare year
 * string. Each row gets a RowActionListener built with 8, this adapter and the entry.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.RowActionListener;
import app.listener.SortComparator;
import app.data2.VehicleSelector;
import years.YearLabels;

import com.syvilio.tabscanap.bean.net.ProBrandFun;
import com.syvilio.tabscanobdpro.R;

import java.util.ArrayList;
import java.util.Collections;

public class ProYearSelectAdapter extends RecyclerView.Adapter {
    public final YearSelectCallback listener;
    public Context context;
    public ArrayList<ProBrandFun> items;

    public ProYearSelectAdapter(YearSelectCallback listener) {
        this.items = VehicleSelector.INSTANCE.years;
        this.listener = listener;

        // This sorts VehicleSelector's own list in place, because items is that same list object;
        // a null list makes Collections.sort throw.
        Collections.sort(items, new SortComparator(2));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        YearViewHolder yearViewHolder = (YearViewHolder) holder;
        ProBrandFun proBrandFun = items.get(position);
        String year = proBrandFun.getYear();
        try {
            // For example "2015" shows as 2015 followed by YearLabels.labelOf(2015) in
            // parentheses. A value like "2015a" or a null year throws NumberFormatException and
            // drops to the catch, which shows the raw string.
            int yearInt = Integer.valueOf(year);
            yearViewHolder.yearText.setText(String.format("%s (%s)", year, YearLabels.labelOf(yearInt)));
        } catch (NumberFormatException e) {
            yearViewHolder.yearText.setText(year);
            e.printStackTrace();
        }

        yearViewHolder.itemView.setOnClickListener(new RowActionListener(8, this, proBrandFun));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is taken from the parent here, so it stays null until the first row is
        // created.
        this.context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_obdgo_pro_year_select,
                parent, false);
        return new YearViewHolder(view);
    }

    public interface YearSelectCallback {
        void onYearSelected(ProBrandFun f);
    }

    public final class YearViewHolder extends RecyclerView.ViewHolder {
        public final TextView yearText;

        public YearViewHolder(@NonNull View itemView) {
            super(itemView);
            yearText = (TextView) itemView.findViewById(R.id.year);
        }
    }
}
