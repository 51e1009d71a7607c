/*
 * Binds the plain screen header, which is a LinearLayout root with a back button and a title text.
 * The factories wrap the view in LayoutHeaderNormalObdgoBindingImpl. Several alias fields and
 * setters expose the same views and the same back-click behaviour, so changing one alias affects
 * the others.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvilio.tabscanobdpro.R;

import listener.ActivityAction;

/**
 * Binding of layout_header_normal_obdgo. Screens know the bar and the title under several names; those fields hold the same view.
 */
public abstract class LayoutHeaderNormalObdgoBinding extends ViewDataBinding {
    @NonNull
    public final TextView headerBack;
    @NonNull
    public final LinearLayout titleBarView, titleBar, headerLayout, titleLayout;
    @NonNull
    public final TextView titleText, title, titleTv;

    protected LayoutHeaderNormalObdgoBinding(@Nullable Object component, @NonNull View root) {
        // Zero observed local fields, in line with an Impl that never reacts to field changes.
        super(component, root, 0);
        // The back button is a text view found by id. It is null if the layout lacks that id, and
        // then every back-click setter would throw.
        headerBack = root.findViewById(R.id.header_back);
        // The chained assignment gives all four bar fields the one root object. The cast throws
        // ClassCastException if the root is not a LinearLayout.
        titleBarView = titleBar = headerLayout = titleLayout = (LinearLayout) root;
        // All three title fields refer to the single view with id title_text, so setting text
        // through any of them changes the same view.
        titleText = title = titleTv = root.findViewById(R.id.title_text);
    }

    @NonNull
    public static LayoutHeaderNormalObdgoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHeaderNormalObdgoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach false gives the header layout params for that
        // parent. The branch below attaches it and requires a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.layout_header_normal_obdgo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LayoutHeaderNormalObdgoBindingImpl(null, root);
    }

    @NonNull
    public static LayoutHeaderNormalObdgoBinding bind(@NonNull View root) {
        // root must already be this header, with a LinearLayout on top, because no inflation
        // happens.
        return new LayoutHeaderNormalObdgoBindingImpl(null, root);
    }

    /** Runs the action when the back button is clicked. */
    public void setBackClick(@Nullable ActivityAction action) {
        // A lambda adapts ActivityAction and ignores the clicked view. A null action clears the
        // listener rather than installing a lambda that would fail on click.
        headerBack.setOnClickListener(action == null ? null : v -> action.onAction());
    }

    public void setBackListener(@Nullable ActivityAction action) {
        // This setter and the two below only forward to setBackClick, so each one replaces the
        // single listener on the back button; the last call wins.
        setBackClick(action);
    }

    public void setBackClickListener(@Nullable ActivityAction action) {
        setBackClick(action);
    }

    public void setOnBackClick(@Nullable ActivityAction action) {
        setBackClick(action);
    }
}
