package com.syvilio.tabscanap.util;

/**
 * The log level of the diagnosis flow; 0 logs nothing.
 */
public final class DebugLog {
    public static int level;

    private DebugLog() {
    }
}
