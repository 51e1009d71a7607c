package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.syvilio.tabscanobdpro.R;

/**
 * Binding of layout_no_data_obdgo_pro.
 */
public abstract class LayoutNoDataObdgoProBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout content;

    protected LayoutNoDataObdgoProBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        // The layout's root is the content view itself; the cast throws ClassCastException if bind
        // is given a root that is not a LinearLayout.
        content = (LinearLayout) root;
    }

    @NonNull
    public static LayoutNoDataObdgoProBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNoDataObdgoProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the root by hand, so parent gives layout params;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_no_data_obdgo_pro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LayoutNoDataObdgoProBindingImpl(null, root);
    }

    @NonNull
    public static LayoutNoDataObdgoProBinding bind(@NonNull View root) {
        // Wraps a root inflated elsewhere; the same cast to LinearLayout applies.
        return new LayoutNoDataObdgoProBindingImpl(null, root);
    }
}
