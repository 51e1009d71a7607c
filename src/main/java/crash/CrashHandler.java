package crash;

import android.content.Context;

import com.syvilio.tabscanap.util.AppDirs;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Catches uncaught exceptions: writes the stack trace to CollectData/AutoCrashLog under the app
 * folder, then hands the exception on to the handler that was installed before.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final CrashHandler INSTANCE = new CrashHandler();

    public Context context;
    public Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            File dir = new File(AppDirs.getRoot() + "/CollectData/AutoCrashLog/");
            if (dir.isDirectory() || dir.mkdirs()) {
                File file = new File(dir, "crash_" + System.currentTimeMillis() + ".log");
                try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
                    writer.println(thread.getName());
                    throwable.printStackTrace(writer);
                }
            }
        } catch (Exception ignored) {
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
