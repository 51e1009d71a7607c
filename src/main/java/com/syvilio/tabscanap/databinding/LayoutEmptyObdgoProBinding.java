/*
 * Binds the empty-state layout, whose root is a LinearLayout holding a title, a hint and a button
 * that is a text view. Both inflate overloads create it and wrap it in
 * LayoutEmptyObdgoProBindingImpl, and bind wraps an existing view. Texts and the button's click
 * are left for callers to set.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.syvilio.tabscanobdpro.R;

/**
 * Binding of layout_empty_obdgo_pro.
 */
public abstract class LayoutEmptyObdgoProBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final TextView emptyTitle;
    @NonNull
    public final TextView emptyHint;
    @NonNull
    public final TextView emptyButton;

    protected LayoutEmptyObdgoProBinding(@Nullable Object component, @NonNull View root) {
        // The 0 means no observed local fields, in line with the Impl's onFieldChange returning
        // false.
        super(component, root, 0);
        // The root itself is the layout, so it must be a LinearLayout or the cast throws
        // ClassCastException.
        emptyLayout = (LinearLayout) root;
        // The three children are found by id. Any id missing from the layout leaves its field
        // null.
        emptyTitle = root.findViewById(R.id.empty_title);
        emptyHint = root.findViewById(R.id.empty_hint);
        emptyButton = root.findViewById(R.id.empty_button);
    }

    @NonNull
    public static LayoutEmptyObdgoProBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view has no container layout params until something adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyObdgoProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false gives the root layout params for that parent. The
        // explicit addView below then attaches it and requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_empty_obdgo_pro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LayoutEmptyObdgoProBindingImpl(null, root);
    }

    @NonNull
    public static LayoutEmptyObdgoProBinding bind(@NonNull View root) {
        // root must already be the inflated empty layout, with a LinearLayout at its top.
        return new LayoutEmptyObdgoProBindingImpl(null, root);
    }
}
