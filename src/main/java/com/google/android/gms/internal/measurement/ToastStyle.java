package com.google.android.gms.internal.measurement;

import android.view.Gravity;

/**
 * The toast style: gravity and offsets of every toast the app shows.
 */
public class ToastStyle {
    /** Gravity. */
    public int b() {
        return Gravity.CENTER;
    }

    /** Horizontal offset. */
    public int j() {
        return 0;
    }

    /** Vertical offset. */
    public int l() {
        return 0;
    }
}
