/*
 * View binding for the technician splash that holds only the inflated root and looks up no child
 * views.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syvilio.tabscanobdpro.R;

/** Binding of act_tech_splash, which has no view the code looks up. */
public final class ActTechSplashBinding implements ViewBinding {
    @NonNull
    private final View root;

    private ActTechSplashBinding(@NonNull View root) {
        this.root = root;
    }

    @NonNull
    public static ActTechSplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent and without attaching; the caller decides where the root goes.
        return new ActTechSplashBinding(inflater.inflate(R.layout.act_tech_splash, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
