/*
 * Forwards construction to the portrait implementation, so landscape gets the same lookups and
 * empty binding hooks.
 */
package com.syvilio.tabscanap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The landscape variant of ActObdgoProPointsScheduleBinding: the same views. */
public class ActObdgoProPointsScheduleBindingLandImpl extends ActObdgoProPointsScheduleBindingImpl {
    public ActObdgoProPointsScheduleBindingLandImpl(@Nullable Object component, @NonNull View root) {
        super(component, root);
    }
}
