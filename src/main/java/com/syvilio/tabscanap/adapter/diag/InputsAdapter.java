/*
 * Shows one row per input item of the page, each with its name and an auto-complete field. Typing
 * is written straight into the bound item through the holder's TextWatcher, so the items always
 * hold the current text for whoever reads getInputItems. The constructor starts a background load
 * of earlier values on the io scheduler. A field gets a suggestion list only if its item's
 * textInputHistory is set at the moment the row is bound.
 */
package com.syvilio.tabscanap.adapter.diag;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.bean.diag.CDispInputBeanEvent;
import com.syvilio.tabscanobdpro.R;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The fields of an input page: each shows its name and writes what is typed back to its item, and
 * offers the values typed into it before.
 */
public class InputsAdapter extends RecyclerView.Adapter<InputsAdapter.InputHolder> {
    public CDispInputBeanEvent event;
    public List<CDispInputBeanEvent.InputItem> itemList;

    public InputsAdapter(CDispInputBeanEvent event) {
        this.event = event;
        // The same list object that getInputItems returns.
        this.itemList = event.getInputItemList();
        initValues();
    }

    public List<CDispInputBeanEvent.InputItem> getInputItems() {
        return itemList;
    }

    /** Loads each field's earlier values from the database in the background. */
    public void initValues() {
        // The work is done by SharedCallbackDispatcher with code 2 and this adapter; its result is
        // ignored and errors are only printed.
        Observable.create(new androidx.core.view.inputmethod.SharedCallbackDispatcher(2, this))
                .subscribeOn(Schedulers.io())
                .subscribe(o -> { }, Throwable::printStackTrace);
    }

    @NonNull
    @Override
    public InputHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InputHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diag_input, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InputHolder holder, int position) {
        CDispInputBeanEvent.InputItem item = itemList.get(position);
        // Clearing item first stops the setText below from writing this row's text into the item
        // the holder showed before.
        holder.item = null;
        holder.name.setText(item.strName);
        // This setText fires afterTextChanged, which does nothing while item is null.
        holder.value.setText(item.getText());
        if (item.textInputHistory != null) {
            holder.value.setAdapter(new ArrayAdapter<>(holder.value.getContext(),
                    android.R.layout.simple_dropdown_item_1line, item.textInputHistory));
        } else {
            holder.value.setAdapter(null);
        }
        // Only from here on does typing update the item.
        holder.item = item;
    }

    @Override
    public int getItemCount() {
        // A null item list counts as no rows.
        return itemList == null ? 0 : itemList.size();
    }

    public static class InputHolder extends RecyclerView.ViewHolder implements TextWatcher {
        final TextView name;
        final AutoCompleteTextView value;
        CDispInputBeanEvent.InputItem item;

        InputHolder(View view) {
            super(view);
            name = view.findViewById(R.id.input_name);
            value = view.findViewById(R.id.input_value);
            // One watcher per holder for its whole life; it writes to whichever item is bound at
            // the time.
            value.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (item != null) {
                item.setText(s.toString());
            }
        }
    }
}
