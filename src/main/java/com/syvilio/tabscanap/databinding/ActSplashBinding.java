/*
 * View binding for the launch splash: it inflates the layout with no parent and binds the included
 * update panel, exposing that panel's own binding as field b.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syvilio.tabscanobdpro.R;

/**
 * Binding of act_splash: the splash picture with the update panel (b) included in it.
 */
public final class ActSplashBinding implements ViewBinding {
    @NonNull
    private final View root;
    @NonNull
    public final DialogAppUpdateBinding b;

    private ActSplashBinding(@NonNull View root) {
        this.root = root;
        // The include's root carries the update_layout id, and the panel's binding resolves its
        // buttons and texts inside that view.
        b = DialogAppUpdateBinding.bind(root.findViewById(R.id.update_layout));
    }

    @NonNull
    public static ActSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActSplashBinding(inflater.inflate(R.layout.act_splash, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
