/*
 * Shows each string as a radio button in its own row, checked when its position equals
 * selectedPosition. Clicks go to ExpertSelectListener with the adapter and the row position.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanobdpro.R;

import java.util.Arrays;

/**
 * Rows of a choice dialog, one of which is picked; at first the row whose text is the given one.
 */
public class ProDialogExpertSelectAdapter extends RecyclerView.Adapter<ProDialogExpertSelectAdapter.ChoiceHolder> {
    public String[] items;
    public int selectedPosition;

    public ProDialogExpertSelectAdapter(String selected, String[] items) {
        this.items = items;
        // indexOf gives -1 when the text is not among the items, so no row starts checked. A text
        // listed twice picks its first position.
        this.selectedPosition = Arrays.asList(items).indexOf(selected);
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @NonNull
    @Override
    public ChoiceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChoiceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_obdgo_pro_expert_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChoiceHolder holder, int position) {
        holder.choice.setText(items[position]);
        // The check is set on every bind, so a recycled radio button does not keep an old check.
        holder.choice.setChecked(position == selectedPosition);
        holder.choice.setOnClickListener(new ExpertSelectListener(this, position));
    }

    public static class ChoiceHolder extends RecyclerView.ViewHolder {
        public final RadioButton choice;

        public ChoiceHolder(View itemView) {
            super(itemView);
            choice = itemView.findViewById(R.id.choice);
        }
    }
}
