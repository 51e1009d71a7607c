/*
 * Abstract data binding for the splash layout; it looks up no child views, so callers get only the
 * root, and both inflate and bind return the expression-free implementation.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.syvilio.tabscanobdpro.R;

/**
 * Binding of act_obdgo_pro_splash.
 */
public abstract class ActObdgoProSplashBinding extends ViewDataBinding {


    protected ActObdgoProSplashBinding(@Nullable Object component, @NonNull View root) {
        // The 0 is the count of observable local fields; there are none, which is why the
        // implementation's field-change hook always answers false.
        super(component, root, 0);

    }

    @NonNull
    public static ActObdgoProSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActObdgoProSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_obdgo_pro_splash, parent, false);
        // The root is added by hand after inflating, so attachToParent true needs a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActObdgoProSplashBindingImpl(null, root);
    }

    @NonNull
    public static ActObdgoProSplashBinding bind(@NonNull View root) {
        return new ActObdgoProSplashBindingImpl(null, root);
    }
}
