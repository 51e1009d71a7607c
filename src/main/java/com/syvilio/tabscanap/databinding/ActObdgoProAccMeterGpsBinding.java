/*
 * Holds the views of act_obdgo_pro_acc_meter_gps, including custom meter widgets, a compass, value
 * and title text views, and a set of views named for animation, all found by id once in the
 * constructor. The included state layout gets its own LayoutStateAccBinding. inflate builds the
 * layout and optionally attaches it, bind wraps an existing root, and both end in the same
 * constructor. The binding only holds references; the code that updates these views lives
 * elsewhere.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvilio.tabscanobdpro.R;

/** Binding of act_obdgo_pro_acc_meter_gps. */
public final class ActObdgoProAccMeterGpsBinding implements ViewBinding {
    private final View root;
    public final LayoutStateAccBinding layoutState;
    public final View btnBack;
    /**
     * The generic findViewById infers these custom widget types, so if the view with that id is of
     * another class, building the binding throws ClassCastException.
     */
    public final com.syvilio.tabscanap.widget.meter.ArcProgressView progressBlue;
    public final com.syvilio.tabscanap.widget.meter.ArcProgressView progressRed;
    public final com.syvilio.tabscanap.widget.meter.ArcProgressView progressCompass;
    public final com.syvilio.tabscanap.widget.meter.MeterTextView tvAcceleration;
    public final com.syvilio.tabscanap.widget.meter.MeterTextView tvSpeed;
    public final com.syvilio.tabscanap.widget.meter.MeterTextView tvAzimuth;
    public final ImageView ivCompassArrow;
    public final com.syvilio.tabscanap.widget.meter.CompassView compassView;
    public final TextView tvAccuracy;
    public final TextView tvAltitude;
    public final TextView tvTime;
    public final TextView tvDistance;
    /**
     * These views are held as plain View, so only View methods are available on them without a
     * cast.
     */
    public final View animBackground;
    public final View animRing;
    public final View animPointer;
    public final View animLight;
    public final View animGlow;
    public final View animText;
    /**
     * Title text views are separate fields from the value views above.
     */
    public final TextView tvAltitudeTitle;
    public final TextView tvGpsAccuracyTitle;
    public final TextView tvSpeedTitle;
    public final TextView tvTimingTitle;
    public final TextView tvDistanceTitle;

    private ActObdgoProAccMeterGpsBinding(View root) {
        this.root = root;
        // The field is named layoutState, but the view it binds is looked up by the state_acc id.
        layoutState = LayoutStateAccBinding.bind(root.findViewById(R.id.state_acc));
        btnBack = root.findViewById(R.id.btn_back);
        progressBlue = root.findViewById(R.id.progress_blue);
        progressRed = root.findViewById(R.id.progress_red);
        progressCompass = root.findViewById(R.id.progress_compass);
        tvAcceleration = root.findViewById(R.id.tv_acceleration);
        tvSpeed = root.findViewById(R.id.tv_speed);
        tvAzimuth = root.findViewById(R.id.tv_azimuth);
        ivCompassArrow = root.findViewById(R.id.iv_compass_arrow);
        compassView = root.findViewById(R.id.compass_view);
        tvAccuracy = root.findViewById(R.id.tv_accuracy);
        tvAltitude = root.findViewById(R.id.tv_altitude);
        tvTime = root.findViewById(R.id.tv_time);
        tvDistance = root.findViewById(R.id.tv_distance);
        animBackground = root.findViewById(R.id.anim_background);
        animRing = root.findViewById(R.id.anim_ring);
        animPointer = root.findViewById(R.id.anim_pointer);
        animLight = root.findViewById(R.id.anim_light);
        animGlow = root.findViewById(R.id.anim_glow);
        animText = root.findViewById(R.id.anim_text);
        tvAltitudeTitle = root.findViewById(R.id.tv_altitude_title);
        tvGpsAccuracyTitle = root.findViewById(R.id.tv_gps_accuracy_title);
        tvSpeedTitle = root.findViewById(R.id.tv_speed_title);
        tvTimingTitle = root.findViewById(R.id.tv_timing_title);
        tvDistanceTitle = root.findViewById(R.id.tv_distance_title);
    }

    public static ActObdgoProAccMeterGpsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActObdgoProAccMeterGpsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; the root is added to parent only when attachToParent is true, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.act_obdgo_pro_acc_meter_gps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActObdgoProAccMeterGpsBinding(root);
    }

    public static ActObdgoProAccMeterGpsBinding bind(View root) {
        return new ActObdgoProAccMeterGpsBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
