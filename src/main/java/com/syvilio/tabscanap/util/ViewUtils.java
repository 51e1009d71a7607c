package com.syvilio.tabscanap.util;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.syvilio.tabscanap.bean.normal.MediaProperty;

import java.util.Locale;

/** Small helpers for values shown on screens, views and media. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Whether both texts are the same, ignoring case; two empty texts count as the same. */
    public static boolean isSameText(String a, String b) {
        if (TextUtils.isEmpty(a) || TextUtils.isEmpty(b)) {
            return TextUtils.isEmpty(a) && TextUtils.isEmpty(b);
        }
        return a.equalsIgnoreCase(b);
    }

    /** The value with two decimals, e.g. 7.456 gives "7.46". */
    public static String formatDecimal(double value) {
        return String.format(Locale.getDefault(), "%.2f", value);
    }

    /** The size of the picture at path; null when it is no picture that can be read. */
    public static MediaProperty getMediaProperty(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        MediaProperty property = new MediaProperty();
        property.path = path;
        property.width = options.outWidth;
        property.height = options.outHeight;
        return property;
    }

    public static android.view.LayoutInflater inflater(android.view.ViewGroup parent) {
        return android.view.LayoutInflater.from(parent.getContext());
    }

    public static void setSize(android.view.View view, int width, int height) {
        android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    /** Milliseconds as minutes and seconds, "01:05". */
    public static String formatDuration(long millis) {
        return ResUtils.formatDuration(millis);
    }
}
