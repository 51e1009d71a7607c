/*
 * Shows model years as a selectable list. The constructor takes BrandData.instance's year list and
 * sorts it in place with SortComparator(2), which reorders the shared list itself. Each row shows
 * the year followed by the label that YearLabels gives for it in brackets. A click passes that
 * row's entry straight to the YearSelectListener.
 */
package com.syvilio.tabscanap.adapter.tech;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.bean.net.ProBrandFun;
import com.syvilio.tabscanobdpro.R;

import brand.BrandData;


import app.listener.SortComparator;

import years.YearLabels;

import java.util.ArrayList;
import java.util.Collections;

public class YearSelectAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList years;
    public final YearSelectListener listener;

    public interface YearSelectListener {
        void onYearSelected(ProBrandFun fun);
    }

    public YearSelectAdapter(YearSelectListener yearSelectListener) {
        ArrayList arrayList = BrandData.instance.years;
        // The shared list is held by reference, so the sort below and any later changes to it
        // affect this adapter directly.
        this.years = arrayList;
        this.listener = yearSelectListener;
        Collections.sort(arrayList, new SortComparator(2));
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.years;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        final ProBrandFun proBrandFun = (ProBrandFun) this.years.get(i);
        YearViewHolder yearViewHolder = (YearViewHolder) viewHolder;
        String year = proBrandFun.getYear();
        try {
            // For example, "2015" is parsed to 2015 and shown as "2015 (x)", where x is
            // YearLabels.labelOf(2015). A null or non-numeric year throws NumberFormatException
            // before any text is set.
            int yearValue = Integer.valueOf(year).intValue();
            yearViewHolder.yearView.setText(String.format("%s (%s)", year, YearLabels.labelOf(yearValue)));
        } catch (NumberFormatException e) {
            // Years that are not numbers are shown as they are
            yearViewHolder.yearView.setText(year);
            e.printStackTrace();
        }
        // The lambda captures this position's entry, and the handler is replaced on every bind, so
        // a recycled row reports its current year.
        yearViewHolder.itemView.setOnClickListener(v -> listener.onYearSelected(proBrandFun));
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        this.context = context;
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return new YearViewHolder(LayoutInflater.from(context).inflate(R.layout.item_obdgo_pro_year_select, viewGroup, false));
    }

    public final class YearViewHolder extends RecyclerView.ViewHolder {
        public final TextView yearView;

        public YearViewHolder(@NonNull View view) {
            super(view);
            this.yearView = (TextView) view.findViewById(R.id.year);
        }
    }
}
