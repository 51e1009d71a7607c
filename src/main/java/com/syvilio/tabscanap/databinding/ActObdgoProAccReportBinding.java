/*
 * Holds the views of act_obdgo_pro_acc_report: back and share buttons, a NestedScrollView, result
 * and statistics text views, and a RecyclerView, all found by id once in the constructor. inflate
 * creates the layout and may attach it to a parent, and bind wraps an existing root, both through
 * the same constructor. The binding only keeps references; it sets no adapter, text or listeners.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvilio.tabscanobdpro.R;

/** Binding of act_obdgo_pro_acc_report. */
public final class ActObdgoProAccReportBinding implements ViewBinding {
    private final View root;
    public final View btnBack;
    public final View btnShare;
    /**
     * Typed as NestedScrollView, so the view under scroll_report must be that class or
     * construction throws ClassCastException.
     */
    public final androidx.core.widget.NestedScrollView scrollReport;
    public final TextView tvCar;
    public final TextView tvResult;
    public final TextView tvResultTitle;
    public final TextView tvTime;
    public final TextView tvMaxSpeed;
    public final TextView tvMaxAcceleration;
    public final TextView tvDistance;
    /**
     * The RecyclerView is only looked up here; an adapter and layout manager must be set on it
     * elsewhere before it shows rows.
     */
    public final RecyclerView recyclerView;

    private ActObdgoProAccReportBinding(View root) {
        this.root = root;
        btnBack = root.findViewById(R.id.btn_back);
        btnShare = root.findViewById(R.id.btn_share);
        scrollReport = root.findViewById(R.id.scroll_report);
        tvCar = root.findViewById(R.id.tv_car);
        tvResult = root.findViewById(R.id.tv_result);
        tvResultTitle = root.findViewById(R.id.tv_result_title);
        tvTime = root.findViewById(R.id.tv_time);
        tvMaxSpeed = root.findViewById(R.id.tv_max_speed);
        tvMaxAcceleration = root.findViewById(R.id.tv_max_acceleration);
        tvDistance = root.findViewById(R.id.tv_distance);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static ActObdgoProAccReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActObdgoProAccReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by addView only when attachToParent is true,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.act_obdgo_pro_acc_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActObdgoProAccReportBinding(root);
    }

    public static ActObdgoProAccReportBinding bind(View root) {
        return new ActObdgoProAccReportBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
