package lib.shared.app.util;

import android.content.Context;

/**
 * Lets the app set itself up only when it runs under its own package name.
 */
public final class LaunchChecker {
    private static final LaunchChecker INSTANCE = new LaunchChecker();

    private LaunchChecker() {
    }

    public static LaunchChecker getInstance() {
        return INSTANCE;
    }

    public boolean canStart(Context context) {
        return "com.syvilio.tabscanobdpro".equals(context.getPackageName());
    }
}
