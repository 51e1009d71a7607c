package lib.shared.app.util;

import com.syvilio.tabscanap.util.ActivityStack;
import com.syvilio.tabscanap.util.ResUtils;

import java.util.Locale;

/**
 * Locale and string helpers of the other version's Application.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static Locale getLocale() {
        return ResUtils.getLocale();
    }

    public static String getString(int resId) {
        return ResUtils.getString(resId);
    }

    /** Starts tracking the activities, which the toasts and the receivers look up. */
    public static void initialize() {
        ActivityStack.getInstance();
    }
}
