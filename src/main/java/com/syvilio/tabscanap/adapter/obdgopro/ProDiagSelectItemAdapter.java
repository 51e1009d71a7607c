/*
 * Lists one select item's values with a check box each and tracks the picked ones as indices into
 * items. setSelectItem loads values and picks from the item and, while syncEnabled is set, writes
 * the picks straight back. shownPositions maps each visible row to a value index, and both
 * getItemCount and onBindViewHolder recompute it, so a hidden item lists only its picked values.
 * Row taps reach ItemClickListener with the value's index, not the row position.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.bean.diag.CDispSelectBeanEvent;
import com.syvilio.tabscanobdpro.R;

import java.util.ArrayList;
import java.util.List;

import app.clicks.ItemClickListener;

/**
 * The values of one select item, each checked when picked. Hidden, it shows only the picked values
 * until a tap reveals them all. With syncEnabled each tap writes the picks back to the item.
 */
public class ProDiagSelectItemAdapter extends RecyclerView.Adapter<ProDiagSelectItemAdapter.ValueHolder> {

    /** Hears the taps; the screen holding the list is reached through it. */
    public interface OnItemActionListener {
    }

    /**
     * The item last given to setSelectItem; shownPositions reads its hide flag on every call.
     */
    public CDispSelectBeanEvent.SelectItem selection;
    public List<String> items = new ArrayList<>();
    /**
     * Holds indices into items, not row positions, and the two differ while the item is hidden.
     */
    public ArrayList<Integer> selectedPositions = new ArrayList<>();
    public boolean multiSelect;
    public boolean syncEnabled = true;
    public boolean isPro;
    public OnItemActionListener listener;

    public ProDiagSelectItemAdapter(CDispSelectBeanEvent.SelectItem item) {
        setSelectItem(item);
    }

    /** Shows the item's values and picks; select all picks every value, and turned off picks none. */
    public void setSelectItem(CDispSelectBeanEvent.SelectItem item) {
        // This must be read before selection and items are replaced. It is true only when the same
        // item is set again with every value picked and at least one value, e.g. 3 of 3.
        boolean wasSelectAll = selection == item && selectedPositions.size() == items.size() && !items.isEmpty();
        selection = item;
        items = item.values;
        multiSelect = item.isMultiSelect();
        selectedPositions = new ArrayList<>(item.getCurrSelects());
        if (item.isSelectAll()) {
            selectedPositions.clear();
            for (int i = 0; i < items.size(); i++) {
                selectedPositions.add(i);
            }
        } else if (wasSelectAll) {
            selectedPositions.clear();
        }
        if (syncEnabled) {
            // A copy is stored, so later changes to selectedPositions reach the item only at the
            // next sync.
            item.setCurrSelects(new ArrayList<>(selectedPositions));
        }
    }

    private List<Integer> shownPositions() {
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            // With the item hidden, only picked indices pass: values A, B, C with pick [2] give
            // shown [2], a single row.
            if (!selection.isHide || selectedPositions.contains(i)) {
                shown.add(i);
            }
        }
        return shown;
    }

    @Override
    public int getItemCount() {
        return shownPositions().size();
    }

    @NonNull
    @Override
    public ValueHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ValueHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_obdgo_pro_diag_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ValueHolder holder, int position) {
        // Turns the row position into the value's index, which the text, the check box and the
        // click all use.
        int index = shownPositions().get(position);
        holder.value.setText(items.get(index));
        holder.check.setChecked(selectedPositions.contains(index));
        holder.itemView.setOnClickListener(new ItemClickListener(this, index, 1));
    }

    public static class ValueHolder extends RecyclerView.ViewHolder {
        public final TextView value;
        public final CheckBox check;

        public ValueHolder(View itemView) {
            super(itemView);
            value = itemView.findViewById(R.id.value_text);
            check = itemView.findViewById(R.id.value_check);
        }
    }
}
