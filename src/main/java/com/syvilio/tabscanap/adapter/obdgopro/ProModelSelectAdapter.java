/*
 * Lists the models in VehicleSelector's shared functions list, sorted in place by
 * ProBrandModelComparator when the adapter is built. Each row shows one model's name, and a tap
 * goes to ClickDispatcher2 with the adapter and that model.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.bean.net.ProBrandFun;
import com.syvilio.tabscanobdpro.R;

import java.util.ArrayList;
import java.util.Collections;

import app.callback.ClickDispatcher2;
import app.data2.VehicleSelector;

/**
 * The models of the chosen brand on the model page of the brand dialog, one row per model, in
 * VehicleSelector's list.
 */
public class ProModelSelectAdapter extends RecyclerView.Adapter<ProModelSelectAdapter.ModelViewHolder> {
    public final ModelSelectListener listener;
    /**
     * A raw list that is the same object VehicleSelector holds, so the sort here reorders it for
     * every other reader too.
     */
    public ArrayList functions;

    public ProModelSelectAdapter(ModelSelectListener listener) {
        this.listener = listener;
        this.functions = VehicleSelector.INSTANCE.functions;
        // The list is sorted only here, so models added later stay unsorted until a new adapter is
        // built.
        Collections.sort(functions, new ProBrandModelComparator());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return functions == null ? 0 : functions.size();
    }

    @NonNull
    @Override
    public ModelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModelViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_obdgo_pro_model_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ModelViewHolder holder, int position) {
        // The cast is needed because the list is raw, so every element must be a ProBrandFun.
        ProBrandFun fun = (ProBrandFun) functions.get(position);
        holder.modelText.setText(fun.getModel());
        holder.itemView.setOnClickListener(new ClickDispatcher2(3, this, fun));
    }

    public interface ModelSelectListener {
    }

    public static final class ModelViewHolder extends RecyclerView.ViewHolder {
        public final TextView modelText;

        public ModelViewHolder(@NonNull View itemView) {
            super(itemView);
            modelText = itemView.findViewById(R.id.model);
        }
    }
}
