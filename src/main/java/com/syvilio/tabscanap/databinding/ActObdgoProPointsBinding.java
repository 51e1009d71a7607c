/*
 * Holds the points screen's views: its header binding, the balance, name and rule texts, the
 * add-points view and the task RecyclerView. Unlike the id-lookup bindings beside it, the
 * constructor receives every view ready-made, along with the local-field count, and simply stores
 * them.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanobdpro.R;

/**
 * Binding of act_obdgo_pro_points: the header, the balance, the rules link and the task list.
 */
public abstract class ActObdgoProPointsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView addPoints;
    @NonNull
    public final LayoutHeaderPointObdgoBinding layoutHeader;
    @NonNull
    public final AppCompatTextView name;
    @NonNull
    public final AppCompatTextView pointNum;
    @NonNull
    public final RecyclerView pointsSign;
    @NonNull
    public final AppCompatTextView rule;

    protected ActObdgoProPointsBinding(Object component, View root, int localFieldCount,
                                       AppCompatTextView addPoints, LayoutHeaderPointObdgoBinding layoutHeader,
                                       AppCompatTextView name, AppCompatTextView pointNum,
                                       RecyclerView pointsSign, AppCompatTextView rule) {
        super(component, root, localFieldCount);
        this.addPoints = addPoints;
        this.layoutHeader = layoutHeader;
        this.name = name;
        this.pointNum = pointNum;
        this.pointsSign = pointsSign;
        this.rule = rule;
    }

    @NonNull
    public static ActObdgoProPointsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root's own layout_ attributes are not applied until
        // it is added to a container. The view is never attached here.
        return new ActObdgoProPointsBindingImpl(null, inflater.inflate(R.layout.act_obdgo_pro_points, null, false));
    }
}
