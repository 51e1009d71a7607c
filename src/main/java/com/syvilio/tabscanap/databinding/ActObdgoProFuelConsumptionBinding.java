/*
 * Inflates or wraps the fuel consumption layout and holds its buttons, rate progress widget,
 * readout texts and animation layers as fields, each found by id once in the private constructor,
 * so callers reach them without searching the tree again.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvilio.tabscanobdpro.R;

/** Binding of act_obdgo_pro_fuel_consumption. */
public final class ActObdgoProFuelConsumptionBinding implements ViewBinding {
    private final View root;
    /**
     * The three buttons are typed as plain View, so only View methods such as click listeners are
     * available without a cast.
     */
    public final View btnBack;
    public final View btnOption;
    public final View btnReport;
    /**
     * Typed as the app's own widget, so its specific methods are reachable without a cast.
     */
    public final com.syvilio.tabscanap.widget.meter.ArcProgressView progressRate;
    public final TextView tvRate;
    public final TextView tvConsumption;
    public final TextView tvDistance;
    public final TextView tvFuelUsed;
    public final TextView tvTime;
    /**
     * The six animation layers are plain View fields, so only generic View methods reach them
     * without a cast.
     */
    public final View animBackground;
    public final View animRing;
    public final View animPointer;
    public final View animLight;
    public final View animGlow;
    public final View animText;

    private ActObdgoProFuelConsumptionBinding(View root) {
        this.root = root;
        btnBack = root.findViewById(R.id.btn_back);
        btnOption = root.findViewById(R.id.btn_option);
        btnReport = root.findViewById(R.id.btn_report);
        progressRate = root.findViewById(R.id.progress_rate);
        tvRate = root.findViewById(R.id.tv_rate);
        tvConsumption = root.findViewById(R.id.tv_consumption);
        tvDistance = root.findViewById(R.id.tv_distance);
        tvFuelUsed = root.findViewById(R.id.tv_fuel_used);
        tvTime = root.findViewById(R.id.tv_time);
        animBackground = root.findViewById(R.id.anim_background);
        animRing = root.findViewById(R.id.anim_ring);
        animPointer = root.findViewById(R.id.anim_pointer);
        animLight = root.findViewById(R.id.anim_light);
        animGlow = root.findViewById(R.id.anim_glow);
        animText = root.findViewById(R.id.anim_text);
    }

    public static ActObdgoProFuelConsumptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActObdgoProFuelConsumptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent only provides layout params; attaching is done below, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.act_obdgo_pro_fuel_consumption, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActObdgoProFuelConsumptionBinding(root);
    }

    /**
     * Builds the binding over an already inflated tree without inflating anything.
     */
    public static ActObdgoProFuelConsumptionBinding bind(View root) {
        return new ActObdgoProFuelConsumptionBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
