/*
 * Inflates or wraps the light meter layout and holds its back button, four needle images and the
 * speed and RPM texts, each looked up once in the private constructor. Unlike the dark meter
 * binding it has a tail needle but no coolant readout or progress text.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvilio.tabscanobdpro.R;

/** Binding of act_obdgo_pro_meter_light. */
public final class ActObdgoProMeterLightBinding implements ViewBinding {
    private final View root;
    public final View btnBack;
    /**
     * Needle, shadow, glow and tail needle are four independent ImageViews; updating one does not
     * touch the others.
     */
    public final ImageView needle;
    public final ImageView needleShadow;
    public final ImageView needleGlow;
    public final ImageView tailNeedle;
    public final TextView tvSpeed;
    public final TextView tvRpm;

    private ActObdgoProMeterLightBinding(View root) {
        this.root = root;
        btnBack = root.findViewById(R.id.btn_back);
        needle = root.findViewById(R.id.needle);
        needleShadow = root.findViewById(R.id.needle_shadow);
        needleGlow = root.findViewById(R.id.needle_glow);
        tailNeedle = root.findViewById(R.id.tail_needle);
        tvSpeed = root.findViewById(R.id.tv_speed);
        tvRpm = root.findViewById(R.id.tv_rpm);
    }

    public static ActObdgoProMeterLightBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActObdgoProMeterLightBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent is passed for layout params only; attaching is done below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.act_obdgo_pro_meter_light, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActObdgoProMeterLightBinding(root);
    }

    /**
     * Wraps an existing tree; a missing id leaves its field null, with no check here.
     */
    public static ActObdgoProMeterLightBinding bind(View root) {
        return new ActObdgoProMeterLightBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
