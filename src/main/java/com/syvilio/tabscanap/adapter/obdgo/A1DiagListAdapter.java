package com.syvilio.tabscanap.adapter.obdgo;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.bean.diag.CDispListBeanEvent;
import com.syvilio.tabscanobdpro.R;

import java.util.ArrayList;
import java.util.List;

/** Rows of an engine list page, their columns side by side: all of them, or those a search kept. */
public class A1DiagListAdapter extends RecyclerView.Adapter<A1DiagListAdapter.Holder> {
    private List<CDispListBeanEvent.Item> copyList = new ArrayList<>();
    private List<CDispListBeanEvent.Item> contentList = new ArrayList<>();

    /** Shows a new list page, all its rows. */
    public void setItems(List<CDispListBeanEvent.Item> items) {
        copyList = new ArrayList<>(items);
        contentList = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    /** Every row of the page, whatever a search shows. */
    public List<CDispListBeanEvent.Item> getCopyList() {
        return copyList;
    }

    /** The rows to show; the caller redraws. */
    public void setContentList(List<CDispListBeanEvent.Item> items) {
        contentList = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_a1_diag_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.text.setText(TextUtils.join("    ", contentList.get(position).texts));
    }

    @Override
    public int getItemCount() {
        return contentList.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
