package com.syvilio.tabscanap.util;

/**
 * How much the app logs; 0 is the default.
 */
public final class LogConfig {
    public static int level;

    private LogConfig() {
    }
}
