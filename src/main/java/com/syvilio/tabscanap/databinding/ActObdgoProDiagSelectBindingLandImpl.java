/*
 * Adds nothing to the diag-select Impl: it only forwards its constructor arguments, so it finds
 * the same ids and keeps the same empty binding hooks.
 */
package com.syvilio.tabscanap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The landscape variant of ActObdgoProDiagSelectBinding: the same views. */
public class ActObdgoProDiagSelectBindingLandImpl extends ActObdgoProDiagSelectBindingImpl {
    public ActObdgoProDiagSelectBindingLandImpl(@Nullable Object component, @NonNull View root) {
        super(component, root);
    }
}
