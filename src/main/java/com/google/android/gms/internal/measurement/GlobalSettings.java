package com.google.android.gms.internal.measurement;

/**
 * Global settings of the network and page-state helpers, set by the Application at start-up.
 */
public final class GlobalSettings {
    /** Layout of the loading dialog. */
    public static int loadingLayout;
    /** Layout shown when a page fails to load. */
    public static int errorLayout;
    /** Layout shown when a page has no data. */
    public static int emptyLayout;
    /** Base URL that relative API paths are joined to. */
    public static String baseUrl;
    /** User agent sent with requests. */
    public static String userAgent;

    private GlobalSettings() {
    }

    /** Tone-mark setting of the pinyin readings that the search builds. */
    public static Object pinyinToneType;

    /** Name of the custom build (a reseller's edition); none in this build. */
    public static String customBuild;

    public static String getCustomBuild() {
        return customBuild;
    }
}
