/*
 * Holds the main screen's tab host, found by id once in the constructor, and returns the plain
 * Impl subclass from both inflate and bind.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTabHost;
import com.syvilio.tabscanobdpro.R;

/**
 * Binding of act_obdgo_pro_main.
 */
public abstract class ActObdgoProMainBinding extends ViewDataBinding {
    /**
     * The binding only locates the tab host; FragmentTabHost still needs its setup call before
     * tabs are added.
     */
    @NonNull
    public final FragmentTabHost tabHost;

    protected ActObdgoProMainBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        tabHost = root.findViewById(R.id.tab_host);
    }

    @NonNull
    public static ActObdgoProMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActObdgoProMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params; attaching happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.act_obdgo_pro_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActObdgoProMainBindingImpl(null, root);
    }

    /**
     * Wraps an already inflated root without inflating again.
     */
    @NonNull
    public static ActObdgoProMainBinding bind(@NonNull View root) {
        return new ActObdgoProMainBindingImpl(null, root);
    }
}
