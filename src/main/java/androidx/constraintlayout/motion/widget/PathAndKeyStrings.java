package androidx.constraintlayout.motion.widget;

import com.syvilio.tabscanap.util.AppDirs;

/**
 * String helpers for paths and preference keys.
 */
public final class PathAndKeyStrings {
    private PathAndKeyStrings() {
    }

    /** The app's storage root followed by suffix, e.g. "/Download/". */
    public static String storagePath(StringBuilder sb, String suffix) {
        sb.append(AppDirs.getRoot());
        sb.append(suffix);
        return sb.toString();
    }

    /** A preference key made of a name and a serial number. */
    public static String prefKey(String name, String serial) {
        return name + serial;
    }
}
