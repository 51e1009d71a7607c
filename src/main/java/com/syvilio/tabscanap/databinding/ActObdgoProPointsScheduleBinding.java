/*
 * Binds the points-schedule screen: a header binding, a RecyclerView for records and a
 * SmartRefreshLayout, each found once by id in the constructor. Callers create it through inflate
 * or bind, and both return the Impl subclass, which does no binding work.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.syvilio.tabscanobdpro.R;

/**
 * Binding of act_obdgo_pro_points_schedule.
 */
public abstract class ActObdgoProPointsScheduleBinding extends ViewDataBinding {
    @NonNull
    public final LayoutHeaderNormalObdgoBinding header;
    @NonNull
    public final RecyclerView recordList;
    /**
     * No refresh or load-more listener is attached here. Whatever reacts to pull gestures must be
     * set on this field by the screen.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    protected ActObdgoProPointsScheduleBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        header = LayoutHeaderNormalObdgoBinding.bind(root.findViewById(R.id.header));
        recordList = root.findViewById(R.id.record_list);
        refreshLayout = root.findViewById(R.id.refresh_layout);
    }

    @NonNull
    public static ActObdgoProPointsScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActObdgoProPointsScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the root take the parent's layout
        // params. The addView call follows only when attachToParent is true.
        View root = inflater.inflate(R.layout.act_obdgo_pro_points_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActObdgoProPointsScheduleBindingImpl(null, root);
    }

    @NonNull
    public static ActObdgoProPointsScheduleBinding bind(@NonNull View root) {
        return new ActObdgoProPointsScheduleBindingImpl(null, root);
    }
}
