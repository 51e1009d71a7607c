/*
 * Compile-time int constants, each 0 except countdown, which is 3. As static final primitives they
 * are inlined into the classes that read them, so changing a value takes effect only after those
 * classes are recompiled.
 */
package com.syvilio.tabscanap.util;

/**
 * Build-time switches and codes read across the app.
 */
public final class AppConstants {
    public static final int logLevel = 0;
    public static final int DEBUG = 0;
    public static final int debugFlag = 0;
    public static final int debugLevel = 0;
    public static final int level = 0;
    public static final int FLAG = 0;
    public static final int flag = 0;
    public static final int initFlag = 0;
    public static final int VALUE = 0;
    public static final int value = 0;
    public static final int code = 0;
    public static final int mode = 0;
    public static final int state = 0;
    public static final int countdown = 3;
    public static final int SAVE_POSITION = 0;

    private AppConstants() {
    }
}
