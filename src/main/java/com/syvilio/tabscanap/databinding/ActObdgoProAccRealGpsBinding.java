/*
 * Holds the views of act_obdgo_pro_acc_real_gps: the included state layout, back and option
 * buttons, value and speed text views, a horizon image and an acceleration gauge, all found by id
 * once in the constructor. inflate builds and optionally attaches the layout, while bind wraps an
 * existing root; both share the same lookups.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvilio.tabscanobdpro.R;

/** Binding of act_obdgo_pro_acc_real_gps. */
public final class ActObdgoProAccRealGpsBinding implements ViewBinding {
    private final View root;
    public final LayoutStateAccBinding layoutState;
    public final View btnBack;
    public final View btnOption;
    public final TextView tvValue;
    public final ImageView ivHorizon;
    public final TextView tvLastSpeed;
    public final TextView tvTime;
    public final TextView tvDistance;
    /**
     * The generic findViewById casts to GaugeView, so a view of another class under this id makes
     * construction throw ClassCastException.
     */
    public final com.syvilio.tabscanap.widget.meter.GaugeView gaugeAcceleration;

    private ActObdgoProAccRealGpsBinding(View root) {
        this.root = root;
        // As in the meter screen, layoutState binds the view with the state_acc id.
        layoutState = LayoutStateAccBinding.bind(root.findViewById(R.id.state_acc));
        btnBack = root.findViewById(R.id.btn_back);
        btnOption = root.findViewById(R.id.btn_option);
        tvValue = root.findViewById(R.id.tv_value);
        ivHorizon = root.findViewById(R.id.iv_horizon);
        tvLastSpeed = root.findViewById(R.id.tv_last_speed);
        tvTime = root.findViewById(R.id.tv_time);
        tvDistance = root.findViewById(R.id.tv_distance);
        gaugeAcceleration = root.findViewById(R.id.gauge_acceleration);
    }

    public static ActObdgoProAccRealGpsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActObdgoProAccRealGpsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root; addView below does, and only when attachToParent
        // is true with a non-null parent.
        View root = inflater.inflate(R.layout.act_obdgo_pro_acc_real_gps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActObdgoProAccRealGpsBinding(root);
    }

    public static ActObdgoProAccRealGpsBinding bind(View root) {
        return new ActObdgoProAccRealGpsBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
