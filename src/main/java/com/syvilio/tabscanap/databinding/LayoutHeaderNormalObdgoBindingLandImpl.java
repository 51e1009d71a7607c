/*
 * Landscape subclass that only passes its constructor arguments up, so it holds the same views and
 * keeps the same empty binding hooks as the portrait binding.
 */
package com.syvilio.tabscanap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The landscape variant of LayoutHeaderNormalObdgoBinding: the same views. */
public class LayoutHeaderNormalObdgoBindingLandImpl extends LayoutHeaderNormalObdgoBindingImpl {
    public LayoutHeaderNormalObdgoBindingLandImpl(@Nullable Object component, @NonNull View root) {
        super(component, root);
    }
}
