package com.syvilio.tabscanap.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

import toast.ToastUtils2;

/**
 * Resource, screen and toast helpers on the application context.
 */
public final class ResUtils {
    private ResUtils() {
    }

    private static Context context() {
        return Utils.getApp();
    }

    public static String getString(int resId) {
        return context().getString(resId);
    }

    public static String getString(int resId, Object... args) {
        return context().getString(resId, args);
    }

    public static String getStr(int resId) {
        return getString(resId);
    }

    public static String getResString(int resId) {
        return getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(context(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(context(), resId);
    }

    public static int getDimensionPixelSize(int resId) {
        return context().getResources().getDimensionPixelSize(resId);
    }

    public static int dimenPx(int resId) {
        return getDimensionPixelSize(resId);
    }

    /** The trimmed text of a text view or edit field. */
    public static String getText(TextView view) {
        return view.getText().toString().trim();
    }

    public static void showToast(int resId) {
        ToastUtils2.show(getString(resId));
    }

    public static void showToast(CharSequence text) {
        ToastUtils2.show(text);
    }

    public static boolean isTablet() {
        return (context().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isLandscape() {
        return context().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static Locale getLocale() {
        Configuration configuration = context().getResources().getConfiguration();
        return Build.VERSION.SDK_INT >= 24 ? configuration.getLocales().get(0) : configuration.locale;
    }

    /** Subscribes an object to the app's event bus once. */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    /** The device's language, whatever the app's own setting. */
    public static Locale getSystemLocale() {
        Configuration configuration = android.content.res.Resources.getSystem().getConfiguration();
        return Build.VERSION.SDK_INT >= 24 ? configuration.getLocales().get(0) : configuration.locale;
    }

    public static void showToastRes(int resId) {
        showToast(resId);
    }

    /** Serial numbers of the older T-series adapters, which are read with a smaller buffer. */
    public static boolean isLegacySn(String sn) {
        return sn != null && sn.startsWith("T");
    }

    /** Only Huawei and Honor systems keep the "navigationbar_is_min" setting. */
    public static boolean shouldObserveNavBar(android.app.Activity activity) {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** Whether any activity of the app is still started. */
    public static boolean isAppInForeground() {
        return com.blankj.utilcode.util.AppUtils.isAppForeground();
    }

    /** Whether a network connection is up. */
    public static boolean isNetworkAvailable() {
        return com.blankj.utilcode.util.NetworkUtils.isConnected();
    }

    /** The server's software code for a product's software code; empty when none is given. */
    public static String getSwSnCode(String code) {
        return code == null ? "" : code;
    }

    /** A time given in seconds as text, formatted; empty when it is no number. */
    public static String formatTime(String seconds, java.text.DateFormat format) {
        try {
            return format.format(new java.util.Date(Long.parseLong(seconds) * 1000));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** A time given in seconds as text, as date and time; empty when it is no number. */
    public static String formatTime(String seconds) {
        return formatTime(seconds, config.DateFormats.dateTimeSecFormat);
    }

    /** Whether a text is missing or only blanks. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** A bitmap as wide as the view and the given height, for drawing the whole view into. */
    public static android.graphics.Bitmap createViewBitmap(android.view.View view, int height) {
        return android.graphics.Bitmap.createBitmap(view.getWidth(), Math.max(height, 1), android.graphics.Bitmap.Config.ARGB_8888);
    }

    public static void setBold(TextView view) {
        view.getPaint().setFakeBoldText(true);
    }
}
