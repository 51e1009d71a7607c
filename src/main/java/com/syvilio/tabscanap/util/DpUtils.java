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

    /** Pixels of this screen for a size in dp, rounded. */
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }
}
