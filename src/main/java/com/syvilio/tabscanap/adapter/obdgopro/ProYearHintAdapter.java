/*
 * Maps each row position to a year counted from FIRST_YEAR. YearLabels gives both the row count
 * and the code label for that year. The adapter holds no data of its own.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanobdpro.R;

import years.YearLabels;

/**
 * The table of VIN year codes on the year hint page: each code with the model year it stands
 * for, from 2001 to 2030.
 */
public class ProYearHintAdapter extends RecyclerView.Adapter<ProYearHintAdapter.HintViewHolder> {
    /**
     * Row 0 shows this year and row n shows FIRST_YEAR + n.
     */
    private static final int FIRST_YEAR = 2001;

    @Override
    public int getItemCount() {
        // One row per entry of CODES, so the last year shown is FIRST_YEAR plus CODES' length
        // minus one.
        return YearLabels.CODES.length();
    }

    @NonNull
    @Override
    public HintViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HintViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_year_hint, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HintViewHolder holder, int position) {
        // Position 9 gives 2010, whose label and number fill the row.
        int year = FIRST_YEAR + position;
        holder.codeText.setText(YearLabels.labelOf(year));
        holder.yearText.setText(String.valueOf(year));
    }

    public static final class HintViewHolder extends RecyclerView.ViewHolder {
        public final TextView codeText;
        public final TextView yearText;

        public HintViewHolder(@NonNull View itemView) {
            super(itemView);
            codeText = itemView.findViewById(R.id.code);
            yearText = itemView.findViewById(R.id.year);
        }
    }
}
