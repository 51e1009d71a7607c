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
}
