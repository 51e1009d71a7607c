/*
 * Lists the rows described by diagItems, each pointing into one of two lists: a local car in
 * localCars or a downloadable entry in softwareVersions. Other code fills all three lists and must
 * keep each bean's position a valid index into the list it names.
 */
package com.syvilio.tabscanap.adapter.normal;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.bean.normal.AutoDiagBean;
import com.syvilio.tabscanap.bean.normal.CarBrand;
import com.syvilio.tabscanap.database.LocalCar;

import java.util.ArrayList;

import io.reactivex.rxjava3.disposables.Disposable;

/** The automatic diagnosis list: cars kept on the device and cars that can be downloaded. */
public class AutoDiagAdapter extends RecyclerView.Adapter<AutoDiagAdapter.Holder> {

    /** Told about taps on the rows. */
    public interface OnItemActionListener {
    }

    /**
     * Each entry says which list it reads from (local) and at which index (position), or marks a
     * blank row (isNoBean).
     */
    public final ArrayList<AutoDiagBean> diagItems = new ArrayList<>();
    public final ArrayList<LocalCar> localCars = new ArrayList<>();
    public final ArrayList<CarBrand> softwareVersions = new ArrayList<>();
    /** The running search over diagItems, if any. */
    public Disposable disposable;
    public OnItemActionListener itemClickListener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder((TextView) LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AutoDiagBean bean = diagItems.get(position);
        // Placeholder rows show empty text and read neither list.
        if (bean.isNoBean) {
            holder.name.setText("");
        } else {
            // For example, a bean with local false and position 2 shows
            // softwareVersions.get(2).getName().
            holder.name.setText(bean.local ? localCars.get(bean.position).getNameWithLan() : softwareVersions.get(bean.position).getName());
        }
    }

    @Override
    public int getItemCount() {
        return diagItems.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(TextView view) {
            super(view);
            name = view;
        }
    }
}
