/*
 * Wraps TextUtils.isEmpty: true for null or zero-length text, false for whitespace.
 */
package strings;

import android.text.TextUtils;

/** String checks. */
public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }
}
