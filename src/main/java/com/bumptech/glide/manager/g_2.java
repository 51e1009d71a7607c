package com.bumptech.glide.manager;

import android.util.Log;

/**
 * The crash reporter's logger: writes to the log under its tag when that level is loggable.
 */
public final class g_2 {
    public static final g_2 s = new g_2("FirebaseCrashlytics");

    public final String tag;

    public g_2(String tag) {
        this.tag = tag;
    }

    public void B(String text) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, text, null);
        }
    }

    public void Z(String text, Throwable throwable) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, text, throwable);
        }
    }

    /** Firmware version of the connected VCI. */
    public static String H() {
        return com.syvilio.tabscanap.jni.diagnostic.so.Communication.Version();
    }

    /** Folder the firmware package of the given VCI product type is downloaded and unpacked to. */
    public static String K(String type) {
        return androidx.constraintlayout.motion.widget.a_2.d(new StringBuilder(), "/UpdatePack/" + type + "/");
    }
}
