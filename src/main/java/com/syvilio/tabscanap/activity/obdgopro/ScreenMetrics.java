package com.syvilio.tabscanap.activity.obdgopro;

/**
 * The display size, captured once when the application starts.
 */
public final class ScreenMetrics {
    public static int densityDpi;
    public static int widthPixels;
    public static int heightPixels;

    private ScreenMetrics() {
    }

    /** The picture of the VCI shown on its screens. */
    public static int getVciImage() {
        return com.syvilio.tabscanobdpro.R.drawable.ic_a1_vci;
    }

    public static int getUpdateImage() {
        return getVciImage();
    }
}
