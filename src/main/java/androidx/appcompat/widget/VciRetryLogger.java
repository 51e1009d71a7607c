package androidx.appcompat.widget;

import android.util.Log;

/**
 * Logs the state the VCI update screen is in when its button is pressed to retry.
 */
public final class VciRetryLogger {
    private VciRetryLogger() {
    }

    public static void logRetry(int updateState) {
        Log.i("VciUpdate", "retry in update state " + updateState);
    }
}
