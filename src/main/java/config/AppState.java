/*
 * Holds fixed names and keys, the OBD protocol list, and mutable static fields that any code can
 * read and write; nothing here sets them, so they start at Java defaults (null, 0 or false) except
 * carCode, which starts as "EOBD".
 */
package config;

/**
 * Process-wide state shared by the screens, the VCI tasks and the network layer.
 */
public final class AppState {
    public static final String TAG = "OBDGOPRO";
    /**
     * tag, state and current repeat TAG and STATE, so each alias always holds the same string as
     * its original.
     */
    public static final String tag = TAG;
    public static final String STATE = "state";
    public static final String state = STATE;
    public static final String current = STATE;
    /**
     * currentKey holds "current" while current holds "state"; the two are not interchangeable.
     */
    public static final String currentKey = "current";
    public static final String appName = "OBDGOPRO";
    public static final String appId = "com.syvilio.tabscanobdpro";
    public static final String appKey = "OBDGOPRO";
    public static final String environment = "release";
    public static final String phone = "phone";
    public static final String SCREEN_SIZE = "screen_size";
    public static final String defaultLogoUri = "file:///android_asset/eobd/logo.png";
    /** The OBD protocol ids tried in turn when the VIN is read: 1 to 27. */
    public static final int[] obdProtocols = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
            21, 22, 23, 24, 25, 26, 27};

    public static String language;
    public static int orientation;
    public static int currentState;
    public static String carCode = "EOBD";
    public static String vehiVer;
    public static String lastMessage;
    public static boolean hasUpgrade;
    public static boolean updating;
    public static boolean isUpdating;
    public static boolean vciUpdating;
    public static boolean vciReady;
    public static boolean needCheckUpdate;
    public static boolean localUpgrade;
    public static boolean eobdCheckRunning;
    public static boolean apkInactive;
    public static boolean showNotify;
    public static boolean carListLoaded;
    public static boolean carFound;
    public static boolean suspended;

    /**
     * The private constructor keeps the class from being created; everything in it is static.
     */
    private AppState() {
    }
}
