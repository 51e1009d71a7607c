package com.syvilio.tabscanap.util;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Version and message helpers; as an instance, the default header of every refresh layout.
 */
public class VersionUtils implements DefaultRefreshHeaderCreater {
    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        return new ClassicsHeader(context);
    }

    /** Screen to open after a login that a screen asked for. */
    public static Class<?> loginTarget;

    /** Whether version a is newer than version b (dot-separated numbers; a missing b is older). */
    public static boolean isNewer(String a, String b) {
        return ApkInstaller.compareVersion(a, b);
    }

    /** The text of a server message; empty when there is none. */
    public static String parseMessage(String message) {
        return message == null ? "" : message.trim();
    }
    /** Set when the current car changes. */
    public static boolean changed;

    /** The coupon page of the last registration, when the server gave one. */
    public static String couponUrl;

    public static String parseErrorMessage(String message) {
        return parseMessage(message);
    }

    /** The message of an error's text ("java.io.IOException: reason" gives "reason"); empty when it has none. */
    public static String parseError(String error) {
        int colon = error == null ? -1 : error.indexOf(": ");
        return colon < 0 ? "" : error.substring(colon + 2);
    }
    /** Set while the A1 report list shows its empty state, so it reloads when shown again. */
    public static boolean emptyStateShown;

    public static String getErrorMessage(String message) {
        return parseMessage(message);
    }
    /** Set when the report list is to be loaded again the next time it shows. */
    public static boolean needRefreshReport;

    /** The text with its written line breaks ("\\n") made real, ended by a line break. */
    public static String formatText(String text) {
        return text.replace("\\n", "\n") + "\n";
    }

    /** Whether two version strings name the same version ("V1.2" and "1.2" do). */
    public static boolean isSameVersion(String a, String b) {
        return !isNewer(a, b) && !isNewer(b, a);
    }

    /** The vehicle details last looked up for a report's VIN, reused while the VIN stays the same. */
    public static com.syvilio.tabscanap.bean.net.ReportAdditional cachedAdditional;
}
