/*
 * Maps the language code kept by UserUtils to a Locale and writes it into a Resources
 * configuration, so text read from those resources afterwards uses that language.
 */
package com.syvilio.tabscanap.util;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the app language chosen in {@link UserUtils} to the resources.
 */
public final class LocaleConfig {
    private LocaleConfig() {
    }

    /**
     * Only "CN" and "HK" pick a Chinese locale; any other code, unknown ones included, falls back
     * to English.
     */
    public static Locale getLocale() {
        switch (UserUtils.getLanguage()) {
            case "CN":
                return Locale.SIMPLIFIED_CHINESE;
            case "HK":
                return Locale.TRADITIONAL_CHINESE;
            default:
                return Locale.ENGLISH;
        }
    }

    public static void apply(Resources resources) {
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(getLocale());
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
