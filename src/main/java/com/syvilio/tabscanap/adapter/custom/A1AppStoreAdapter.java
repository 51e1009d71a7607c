/*
 * Shows the app store's software versions as one text row each, read straight from dataList. Other
 * code fills dataList and must notify the adapter after changing it. searchDisposable holds the
 * subscription of a search over that list.
 */
package com.syvilio.tabscanap.adapter.custom;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.database.SoftwareProductVersion;

import java.util.ArrayList;

import io.reactivex.rxjava3.disposables.Disposable;

/** The app store's software, one row per summary and version. */
public class A1AppStoreAdapter extends RecyclerView.Adapter<A1AppStoreAdapter.Holder> {
    public final ArrayList<SoftwareProductVersion> dataList = new ArrayList<>();
    /** The running search over dataList, if any. */
    public Disposable searchDisposable;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder((TextView) LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SoftwareProductVersion app = dataList.get(position);
        // Summary and version number are joined by one space, so a summary "Engine" with version
        // "V1.02" shows as "Engine V1.02".
        holder.text.setText(app.getSummary() + " " + app.getVersionNo());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView view) {
            super(view);
            text = view;
        }
    }
}
