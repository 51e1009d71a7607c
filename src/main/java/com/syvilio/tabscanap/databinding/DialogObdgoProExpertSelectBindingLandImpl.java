/*
 * Landscape expert-select binding that adds nothing and inherits the lookups and empty hooks; the
 * inflate shown returns the portrait class instead.
 */
package com.syvilio.tabscanap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The landscape variant of DialogObdgoProExpertSelectBinding: the same views. */
public class DialogObdgoProExpertSelectBindingLandImpl extends DialogObdgoProExpertSelectBindingImpl {
    public DialogObdgoProExpertSelectBindingLandImpl(@Nullable Object component, @NonNull View root) {
        super(component, root);
    }
}
