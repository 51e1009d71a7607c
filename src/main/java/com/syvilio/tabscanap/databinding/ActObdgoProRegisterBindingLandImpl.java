/*
 * Landscape register binding that adds nothing of its own, so the view lookups and the empty
 * binding hooks all come from the portrait implementation.
 */
package com.syvilio.tabscanap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The landscape variant of ActObdgoProRegisterBinding: the same views. */
public class ActObdgoProRegisterBindingLandImpl extends ActObdgoProRegisterBindingImpl {
    public ActObdgoProRegisterBindingLandImpl(@Nullable Object component, @NonNull View root) {
        super(component, root);
    }
}
