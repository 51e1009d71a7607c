/*
 * Shows vehicle models as image cards for selection. The constructor takes the model list held by
 * BrandData.instance and sorts it in place with ModelOrderComparator, which also reorders that
 * shared list for its other users. Each bind sets the model name and loads the vehicle image with
 * Glide. The placeholder is chosen by model type, and the click handler is a ClickDispatcher2
 * built with code 4, this adapter and the model.
 */
package com.syvilio.tabscanap.adapter.tech;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.syvilio.tabscanap.bean.net.ProBrandFun;
import com.syvilio.tabscanap.bean.net.VehicleImage;
import com.syvilio.tabscanobdpro.R;

import brand.BrandData;

import app.callback.ClickDispatcher2;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import comparator.ModelOrderComparator;

import java.util.ArrayList;
import java.util.Collections;

public class ModelSelectAdapter extends RecyclerView.Adapter {
    /**
     * Set from the parent on each holder creation; null until the first holder is made.
     */
    public Context context;
    /**
     * The empty list it starts with is replaced in the constructor by the shared BrandData list.
     */
    public ArrayList models = new ArrayList<>();
    public final ModelSelectListener listener;

    public interface ModelSelectListener {
        void onModelSelected(ProBrandFun fun);
    }

    public ModelSelectAdapter(ModelSelectListener modelSelectListener) {
        // Sorting happens once here, so models added to the shared list later keep their arrival
        // order until a new adapter is made.
        this.models = BrandData.instance.models;
        Collections.sort(this.models, new ModelOrderComparator());
        this.listener = modelSelectListener;
    }

    @Override
    public final int getItemCount() {
        return this.models.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        int placeholderRes;
        ModelViewHolder modelViewHolder = (ModelViewHolder) viewHolder;
        ProBrandFun proBrandFun = (ProBrandFun) this.models.get(i);
        // A null entry skips the name and image updates, so the recycled holder keeps what it last
        // showed, but it still gets a click handler below.
        if (proBrandFun != null) {
            modelViewHolder.nameView.setText(proBrandFun.getModel());
            String modelTypeId = proBrandFun.getModelTypeId();
            // The model type picks the placeholder background, "01" being the default
            switch (modelTypeId) {
                case "02":
                    placeholderRes = R.drawable.bg_model_typeid_02;
                    break;
                case "03":
                    placeholderRes = R.drawable.bg_model_typeid_03;
                    break;
                case "04":
                    placeholderRes = R.drawable.bg_model_typeid_04;
                    break;
                default:
                    placeholderRes = R.drawable.bg_model_typeid_01;
                    break;
            }
            VehicleImage vehicleImage = proBrandFun.getVehicleImage();
            ImageView imageView = modelViewHolder.imageView;
            if (vehicleImage != null) {
                // The same drawable is shown while loading and again if the load fails.
                // DiskCacheStrategy.ALL keeps both the fetched source and the decoded image on
                // disk, so rebinding a scrolled-back row loads from the cache.
                RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(imageView.getContext()).load(proBrandFun.getVehicleImage().getImage()).placeholder(placeholderRes)).error(placeholderRes);
                ((RequestBuilder) requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
            } else {
                // Clearing first cancels any Glide load still pending for this recycled view.
                // Otherwise that load could later overwrite the placeholder with another model's
                // image.
                Glide.with(imageView.getContext()).clear(imageView);
                imageView.setImageResource(placeholderRes);
            }
        }
        // The handler is replaced on each bind, so a click always reports the model now at this
        // position.
        modelViewHolder.itemView.setOnClickListener(new ClickDispatcher2(4, this, proBrandFun));
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        this.context = context;
        // The holder finds its name and image views once here, so binding does no view lookups.
        return new ModelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_obdgo_pro_model_select, viewGroup, false));
    }

    public final class ModelViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final ImageView imageView;

        public ModelViewHolder(@NonNull View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.model);
            this.imageView = (ImageView) view.findViewById(R.id.car_image);
        }
    }
}
