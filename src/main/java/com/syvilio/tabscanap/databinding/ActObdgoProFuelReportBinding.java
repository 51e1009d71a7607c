/*
 * Inflates or wraps the fuel report layout and holds its back and share buttons, the scroll
 * container and five readout texts, each looked up once in the private constructor.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvilio.tabscanobdpro.R;

/** Binding of act_obdgo_pro_fuel_report. */
public final class ActObdgoProFuelReportBinding implements ViewBinding {
    private final View root;
    public final View btnBack;
    public final View btnShare;
    /**
     * Typed as NestedScrollView so scrolling calls on the report need no cast.
     */
    public final androidx.core.widget.NestedScrollView scrollReport;
    /**
     * The five readouts are plain TextViews filled by whatever code owns this binding; the binding
     * itself sets no text.
     */
    public final TextView tvTime;
    public final TextView tvDistance;
    public final TextView tvFuelUsed;
    public final TextView tvConsumption;
    public final TextView tvAverageSpeed;

    private ActObdgoProFuelReportBinding(View root) {
        this.root = root;
        btnBack = root.findViewById(R.id.btn_back);
        btnShare = root.findViewById(R.id.btn_share);
        scrollReport = root.findViewById(R.id.scroll_report);
        tvTime = root.findViewById(R.id.tv_time);
        tvDistance = root.findViewById(R.id.tv_distance);
        tvFuelUsed = root.findViewById(R.id.tv_fuel_used);
        tvConsumption = root.findViewById(R.id.tv_consumption);
        tvAverageSpeed = root.findViewById(R.id.tv_average_speed);
    }

    public static ActObdgoProFuelReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActObdgoProFuelReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params; attaching happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.act_obdgo_pro_fuel_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActObdgoProFuelReportBinding(root);
    }

    /**
     * Wraps an already inflated tree; an id missing from it leaves the matching field null.
     */
    public static ActObdgoProFuelReportBinding bind(View root) {
        return new ActObdgoProFuelReportBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
