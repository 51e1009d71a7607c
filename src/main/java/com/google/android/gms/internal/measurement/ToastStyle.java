package com.google.android.gms.internal.measurement;

import android.view.Gravity;

/**
 * The toast style: gravity and offsets of every toast the app shows.
 */
public class ToastStyle {
    /** Gravity. */
    public int getGravity() {
        return Gravity.CENTER;
    }

    /** Horizontal offset. */
    public int getXOffset() {
        return 0;
    }

    /** Vertical offset. */
    public int getYOffset() {
        return 0;
    }
}
