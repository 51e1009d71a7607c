package com.syvilio.tabscanap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The landscape variant of ActObdgoProLoginBinding: the same views. */
public class ActObdgoProLoginBindingLandImpl extends ActObdgoProLoginBindingImpl {
    public ActObdgoProLoginBindingLandImpl(@Nullable Object component, @NonNull View root) {
        super(component, root);
    }
}
