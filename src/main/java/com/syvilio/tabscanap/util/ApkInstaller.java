package com.syvilio.tabscanap.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * App update helpers: comparing version names and handing a downloaded APK to the installer.
 */
public final class ApkInstaller {
    private ApkInstaller() {
    }

    /**
     * True when newVersion is newer than oldVersion, comparing dot-separated numbers from the left
     * ("1.0.51" is newer than "1.0.50"; a missing part counts as 0). A missing old version counts
     * as older, a missing new version never as newer.
     */
    public static boolean compareVersion(String newVersion, String oldVersion) {
        if (newVersion == null || newVersion.trim().isEmpty()) {
            return false;
        }
        if (oldVersion == null || oldVersion.trim().isEmpty()) {
            return true;
        }
        String[] a = newVersion.trim().split("\\.");
        String[] b = oldVersion.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? number(a[i]) : 0;
            long y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static long number(String part) {
        String digits = part.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /** Opens the system installer on the APK file. */
    public static void install(Activity activity, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    private static final TapGuard tapGuard = new TapGuard();

    /**
     * Whether this tap follows the previous one within the interval. The screens' guard keeps a
     * clock of its own: a request helper that asks ResUtils' guard within the same tap goes on.
     */
    public static boolean isFastClick(long intervalMs) {
        return tapGuard.isFastClick(intervalMs);
    }

    public static boolean isRapidClick(long intervalMs) {
        return isFastClick(intervalMs);
    }

    /** The app's tap guard with its default interval. */
    public static boolean isFastClick() {
        return ResUtils.isFastClick();
    }

    public static boolean isBusy() {
        return ResUtils.isFastClick();
    }

    /** Text from the vehicle server (simplified Chinese) in the script of the language: traditional for HK, else as given. */
    public static String translate(String text, String language) {
        if (text == null || !"HK".equalsIgnoreCase(language)) {
            return text;
        }
        return android.icu.text.Transliterator.getInstance("Simplified-Traditional").transliterate(text);
    }

    /** Whether a firmware install into the VCI is running (UpdateDialog sets it while it installs). */
    public static boolean isInstalling() {
        return config.AppState.isUpdating;
    }

    /** The text with the characters a file name can't hold replaced by "_". */
    public static String toFileName(String text) {
        return text.replaceAll("[\\\\/:*?\"<>|\\s]", "_");
    }
}
