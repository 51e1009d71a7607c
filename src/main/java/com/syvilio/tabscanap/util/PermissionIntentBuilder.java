package com.syvilio.tabscanap.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Builds the intent that opens this app's page in the system settings, where permissions are granted.
 */
public final class PermissionIntentBuilder {
    private final Context context;

    public PermissionIntentBuilder(Context context) {
        this.context = context;
    }

    public Intent buildIntent() {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
    }
}
