/*
 * Shows the garage's cars through an AsyncListDiffer, which compares a newly submitted list with
 * the current one and tells this adapter which rows changed. Each row shows year, brand and model,
 * the VIN, and a current marker when the car is active. A tap goes to ItemActionListener with the
 * car, and a long press goes to GarageLongClickListener with the car and holder. onAction closes
 * any open popup and, for action 2, asks for confirmation before the delete callback runs.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.database.Garage;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

import androidx.core.view.inputmethod.SharedCallbackDispatcher;
import app.listener.ItemActionListener;
import dialog.BaseDialog;

import java.util.Objects;

/**
 * The user's cars in the garage dialog, the current one first. A tap makes a car current; a long
 * press offers to delete it.
 */
public final class ProGarageAdapter extends RecyclerView.Adapter<ProGarageAdapter.ViewHolder> {
    public final AsyncListDiffer<Garage> differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<Garage>() {
        @Override
        public boolean areItemsTheSame(@NonNull Garage a, @NonNull Garage b) {
            // Cars with matching local ids are the same row, so an edited car is updated in place
            // rather than removed and re-added.
            return Objects.equals(a.getLocalId(), b.getLocalId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Garage a, @NonNull Garage b) {
            // Only the active flag and the shown fields are compared, so a change to any other
            // field does not rebind the row.
            return a.isActive() == b.isActive() && Objects.equals(a.getVin(), b.getVin())
                    && Objects.equals(a.getCarbrand(), b.getCarbrand()) && Objects.equals(a.getModel(), b.getModel())
                    && Objects.equals(a.getYear(), b.getYear());
        }
    });
    /**
     * Set in onCreateViewHolder and used by onAction to build the dialog, so it stays null until a
     * row has been created.
     */
    public Context context;
    public PopupWindow popupWindow;
    /**
     * The default listener routes back to this adapter's onAction.
     */
    public ActionListener listener = this::onAction;

    @Override
    public int getItemCount() {
        // The count comes from the differ's current list, so it matches what the differ last
        // reported.
        return differ.getCurrentList().size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_obdgo_pro_garage, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Garage garage = differ.getCurrentList().get(position);
        // Year, brand and model are joined by spaces, and String.format prints a null field as
        // "null".
        holder.nameText.setText(String.format("%s %s %s", garage.getYear(), garage.getCarbrand(), garage.getModel()));
        holder.vinText.setText(garage.getVin());
        holder.currentText.setVisibility(garage.isActive() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new ItemActionListener(4, this, garage));
        holder.itemView.setOnLongClickListener(new GarageLongClickListener(this, garage, holder));
    }

    /** 2 deletes the car, once the user confirms. */
    public void onAction(int action, Garage garage) {
        // The popup is closed for every action, not only 2.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (action == 2) {
            BaseDialog dialog = new BaseDialog(context);
            dialog.setContent(ResUtils.getString(R.string.delete_car));
            dialog.setNegativeButton(ResUtils.getString(R.string.cancel), null);
            // The car is deleted only through this positive-button dispatcher, which is given the
            // car.
            dialog.setPositiveButton(ResUtils.getString(R.string._continue), new SharedCallbackDispatcher(12, garage));
            dialog.show();
        }
    }

    public interface ActionListener {
        /**
         * Receives the action code and the car it applies to.
         */
        void onAction(int action, Garage garage);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView vinText;
        public final TextView currentText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.car_name);
            vinText = itemView.findViewById(R.id.car_vin);
            currentText = itemView.findViewById(R.id.current);
        }
    }
}
