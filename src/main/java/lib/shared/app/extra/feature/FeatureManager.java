package lib.shared.app.extra.feature;

import android.app.Application;

import helper.ContextHolder;

/**
 * Hands the application context to the features that reach it through {@link ContextHolder}.
 */
public final class FeatureManager {
    private FeatureManager() {
    }

    public static void init(Application app) {
        ContextHolder.context = app.getApplicationContext();
    }
}
