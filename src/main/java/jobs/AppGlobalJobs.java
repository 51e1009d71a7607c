package jobs;

import android.content.Context;

/**
 * Keeps the application context for work that runs for the whole life of the app.
 */
public final class AppGlobalJobs {
    public static Context context;

    private AppGlobalJobs() {
    }

    public static void start(Context context) {
        AppGlobalJobs.context = context.getApplicationContext();
    }
}
