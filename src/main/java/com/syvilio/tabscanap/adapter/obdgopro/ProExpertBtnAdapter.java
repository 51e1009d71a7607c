/*
 * Shows each button item's text in a platform one-line list item. A click passes that button's
 * return value to the listener given at construction, and setData swaps the whole list and redraws
 * every row.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.bean.diag.CDispListBeanEvent;

import java.util.List;

/**
 * The button row of an expert list; a button hands its return value on as the back flag.
 */
public class ProExpertBtnAdapter extends RecyclerView.Adapter<ProExpertBtnAdapter.Holder> {

    public interface OnButtonClickListener {
        /**
         * Receives the tapped button's returnValue.
         */
        void onBackFlagChanged(int flag);
    }

    private List<CDispListBeanEvent.ButtonItem> buttons;
    private final OnButtonClickListener listener;

    public ProExpertBtnAdapter(List<CDispListBeanEvent.ButtonItem> buttons, OnButtonClickListener listener) {
        this.buttons = buttons;
        this.listener = listener;
    }

    public void setData(List<CDispListBeanEvent.ButtonItem> buttons) {
        this.buttons = buttons;
        // The whole list is refreshed because the new list is not compared with the old one.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast holds because the root of simple_list_item_1 is a TextView.
        return new Holder((TextView) LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CDispListBeanEvent.ButtonItem button = buttons.get(position);
        holder.text.setText(button.strText);
        // The lambda captures this bind's button, so a recycled row reports the button it now
        // shows.
        holder.text.setOnClickListener(v -> listener.onBackFlagChanged(button.returnValue));
    }

    @Override
    public int getItemCount() {
        // A null list, from the constructor or setData, shows no rows.
        return buttons == null ? 0 : buttons.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView view) {
            super(view);
            text = view;
        }
    }
}
