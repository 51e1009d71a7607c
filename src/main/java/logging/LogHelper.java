package logging;

import android.util.Log;

/** Debug log of the app. */
public final class LogHelper {
    private static final String TAG = "Syvilio";

    private LogHelper() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
