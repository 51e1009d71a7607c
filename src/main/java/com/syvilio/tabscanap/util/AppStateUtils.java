package com.syvilio.tabscanap.util;

import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

/**
 * What this device offers the screens that take pictures.
 */
public final class AppStateUtils {
    private AppStateUtils() {
    }

    /** Whether the device has a camera. */
    public static boolean isCameraAvailable() {
        return Utils.getApp().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /** The picture chooser offers the camera only where there is one. */
    public static boolean isFilterEnabled() {
        return isCameraAvailable();
    }

    public static boolean isSupported() {
        return isFilterEnabled();
    }
}
