/*
 * Lists LocalCar entries in a RecyclerView, one plain text row for each, showing the car's name as
 * given by getNameWithLan. The list starts empty; callers fill items and must then notify the
 * adapter. Each bind attaches a new ItemActionListener that carries action code 2, this adapter
 * and that row's car.
 */
package com.syvilio.tabscanap.adapter.normal;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.database.LocalCar;

import java.util.ArrayList;

import app.listener.ItemActionListener;
import io.reactivex.rxjava3.disposables.Disposable;

/** The cars kept on the device; a tap hands the car and the chosen diagnosis type to the listener. */
public class LocalDiagAdapter extends RecyclerView.Adapter<LocalDiagAdapter.Holder> {

    public interface OnDiagnoseListener {
        void onDiagnoseTypeSelected(int index, LocalCar localCar);
    }

    /**
     * Final reference but mutable contents; getItemCount reads its size, so notify the adapter
     * after changing it.
     */
    public final ArrayList<LocalCar> items = new ArrayList<>();
    /** The running search over items, if any. */
    public Disposable disposable;
    public int diagType;
    public OnDiagnoseListener carClickListener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The platform simple_list_item_1 layout has a TextView as its root, which is why the cast
        // holds.
        return new Holder((TextView) LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LocalCar car = items.get(position);
        holder.name.setText(car.getNameWithLan());
        // Built again on every bind, so a recycled row always carries the car it now shows.
        holder.name.setOnClickListener(new ItemActionListener(2, this, car));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(TextView view) {
            super(view);
            name = view;
        }
    }
}
