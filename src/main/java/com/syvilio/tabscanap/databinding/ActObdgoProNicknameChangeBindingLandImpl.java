/*
 * Adds only a constructor that forwards to the portrait implementation, so both orientations share
 * the same lookups and no-op hooks.
 */
package com.syvilio.tabscanap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The landscape variant of ActObdgoProNicknameChangeBinding: the same views. */
public class ActObdgoProNicknameChangeBindingLandImpl extends ActObdgoProNicknameChangeBindingImpl {
    public ActObdgoProNicknameChangeBindingLandImpl(@Nullable Object component, @NonNull View root) {
        super(component, root);
    }
}
