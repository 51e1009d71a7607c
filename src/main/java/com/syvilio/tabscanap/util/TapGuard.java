package com.syvilio.tabscanap.util;

/** A tap guard with a clock of its own: whether a tap follows the previous one within an interval. */
public final class TapGuard {
    private long lastClickTime;

    /** The first tap, or one on a clock that started again, never follows. */
    public boolean isFastClick(long intervalMs) {
        long now = android.os.SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && now >= lastClickTime && now - lastClickTime < intervalMs;
        lastClickTime = now;
        return fast;
    }
}
