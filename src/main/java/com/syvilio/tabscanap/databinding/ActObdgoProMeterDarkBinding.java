/*
 * Inflates or wraps the dark meter layout and holds its back button, three needle layers, a
 * progress text and speed, RPM and coolant readouts, each looked up once in the private
 * constructor.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvilio.tabscanobdpro.R;

/** Binding of act_obdgo_pro_meter_dark. */
public final class ActObdgoProMeterDarkBinding implements ViewBinding {
    private final View root;
    public final View btnBack;
    /**
     * The needle, its shadow and its glow are three separate ImageViews; changing one leaves the
     * other two as they were.
     */
    public final ImageView needle;
    public final ImageView needleShadow;
    public final ImageView needleGlow;
    /**
     * progressImage is a TextView, so text methods apply to it directly.
     */
    public final TextView progressImage;
    public final TextView tvSpeed;
    public final TextView tvRpm;
    public final TextView tvCoolant;

    private ActObdgoProMeterDarkBinding(View root) {
        this.root = root;
        btnBack = root.findViewById(R.id.btn_back);
        needle = root.findViewById(R.id.needle);
        needleShadow = root.findViewById(R.id.needle_shadow);
        needleGlow = root.findViewById(R.id.needle_glow);
        progressImage = root.findViewById(R.id.progress_image);
        tvSpeed = root.findViewById(R.id.tv_speed);
        tvRpm = root.findViewById(R.id.tv_rpm);
        tvCoolant = root.findViewById(R.id.tv_coolant);
    }

    public static ActObdgoProMeterDarkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActObdgoProMeterDarkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params; attaching is done below, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.act_obdgo_pro_meter_dark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActObdgoProMeterDarkBinding(root);
    }

    /**
     * Wraps an already inflated tree; ids missing from it leave their fields null.
     */
    public static ActObdgoProMeterDarkBinding bind(View root) {
        return new ActObdgoProMeterDarkBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
