/*
 * Lists installed car software as single text rows, in the insertion order of appMap, each showing
 * the car's name from getNameWithLan. The adapter only reads appMap, so code that changes it has
 * to call the adapter's notify methods for the rows to update. disposable holds the subscription
 * of a search over the map.
 */
package com.syvilio.tabscanap.adapter.custom;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.database.LocalCar;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import io.reactivex.rxjava3.disposables.Disposable;

/** The installed car software, keyed by car code. */
public class A1AppManagerAdapter extends RecyclerView.Adapter<A1AppManagerAdapter.Holder> {
    public final LinkedHashMap<String, LocalCar> appMap = new LinkedHashMap<>();
    /** The running search over appMap, if any. */
    public Disposable disposable;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder((TextView) LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // A LinkedHashMap has no index lookup, so its values are copied into a list on every bind;
        // position n is the n-th inserted entry.
        holder.text.setText(new ArrayList<>(appMap.values()).get(position).getNameWithLan());
    }

    @Override
    public int getItemCount() {
        return appMap.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView view) {
            super(view);
            text = view;
        }
    }
}
