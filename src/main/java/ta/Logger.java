/*
 * Writes info and error messages to Android's log under the single tag "Push", so they can be
 * filtered together.
 */
package ta;

import android.util.Log;

/**
 * Log of the push handling.
 */
public final class Logger {
    private static final String TAG = "Push";

    private Logger() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
