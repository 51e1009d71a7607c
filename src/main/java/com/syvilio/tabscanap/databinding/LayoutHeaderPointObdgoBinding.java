/*
 * Data binding for the point header layout, holding its back and schedule text views. Both inflate
 * methods and bind build the Impl subclass, which looks the two views up once in this constructor
 * and never rebinds them.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;

import com.syvilio.tabscanobdpro.R;

/**
 * Binding of layout_header_point_obdgo.
 */
public abstract class LayoutHeaderPointObdgoBinding extends ViewDataBinding {
    @NonNull
    public final TextView pointBack;
    @NonNull
    public final TextView pointSchedule;

    protected LayoutHeaderPointObdgoBinding(@Nullable Object component, @NonNull View root) {
        // The 0 given to ViewDataBinding is the number of observed local fields; this layout
        // observes none.
        super(component, root, 0);
        pointBack = root.findViewById(R.id.point_back);
        pointSchedule = root.findViewById(R.id.point_schedule);
    }

    @NonNull
    public static LayoutHeaderPointObdgoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false the new root has no parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHeaderPointObdgoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and calling addView afterwards lets parent supply layout params
        // without attaching the root twice; attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_header_point_obdgo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LayoutHeaderPointObdgoBindingImpl(null, root);
    }

    @NonNull
    public static LayoutHeaderPointObdgoBinding bind(@NonNull View root) {
        // Wraps an existing root; the views are looked up in it rather than inflated.
        return new LayoutHeaderPointObdgoBindingImpl(null, root);
    }
}
