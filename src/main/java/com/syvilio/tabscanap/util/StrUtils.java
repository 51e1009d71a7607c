package com.syvilio.tabscanap.util;

import android.text.TextUtils;

/**
 * String comparisons.
 */
public final class StrUtils {
    private StrUtils() {
    }

    /** Whether both strings are equal, two nulls counting as equal. */
    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }
}
