package com.syvilio.tabscanap.util;

import java.util.ArrayList;

/**
 * Holds the app list of the current device. init() empties it, so that the next check fetches it
 * again (for example after the device serial changed).
 */
public final class AppInitializer {
    private static final ArrayList<Object> appList = new ArrayList<>();

    private AppInitializer() {
    }

    public static void init() {
        synchronized (appList) {
            appList.clear();
        }
    }

    public static ArrayList<Object> getAppList() {
        return appList;
    }

    /** The software code of the last version check that failed. */
    public static String cachedSwCode;

    public static void cacheSwCode(String swCode) {
        cachedSwCode = swCode;
    }

    public static ArrayList<Object> getItems() {
        return getAppList();
    }

    public static ArrayList<Object> getList() {
        return getAppList();
    }
}
