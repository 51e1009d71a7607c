package com.syvilio.tabscanap.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.Utils;

/**
 * The folder the app and the native library keep their files in: from API 29 the app's own
 * folder on external storage (Android/data/<package>), before that the root of external storage.
 */
public final class AppDirs {
    private AppDirs() {
    }

    public static String getRoot() {
        if (Build.VERSION.SDK_INT >= 29) {
            Context context = Utils.getApp();
            return context.getExternalCacheDir().getParentFile().getPath();
        }
        return Environment.getExternalStorageDirectory().getPath();
    }
}
