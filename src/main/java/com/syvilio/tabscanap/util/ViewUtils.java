package com.syvilio.tabscanap.util;

import android.text.TextUtils;

import java.util.Locale;

/** Small helpers for values shown on screens. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Whether both texts are the same, ignoring case; two empty texts count as the same. */
    public static boolean isSameText(String a, String b) {
        if (TextUtils.isEmpty(a) || TextUtils.isEmpty(b)) {
            return TextUtils.isEmpty(a) && TextUtils.isEmpty(b);
        }
        return a.equalsIgnoreCase(b);
    }

    /** The value with two decimals, e.g. 7.456 gives "7.46". */
    public static String formatDecimal(double value) {
        return String.format(Locale.getDefault(), "%.2f", value);
    }
}
