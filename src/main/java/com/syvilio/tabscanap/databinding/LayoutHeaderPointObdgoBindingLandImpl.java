/*
 * Landscape subclass that only passes its constructor arguments up, so it holds the same two text
 * views and the same empty hooks.
 */
package com.syvilio.tabscanap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The landscape variant of LayoutHeaderPointObdgoBinding: the same views. */
public class LayoutHeaderPointObdgoBindingLandImpl extends LayoutHeaderPointObdgoBindingImpl {
    public LayoutHeaderPointObdgoBindingLandImpl(@Nullable Object component, @NonNull View root) {
        super(component, root);
    }
}
