package com.syvilio.tabscanap.util;

import android.content.Context;

/**
 * Converts sizes given in sp to pixels of this screen.
 */
public final class DpUtils {
    private DpUtils() {
    }

    public static float spToPx(Context context, float sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }
}
