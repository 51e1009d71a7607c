package com.syvilio.tabscanap.util;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/** Takes every touch, so nothing under the view (a loading overlay) reacts. */
public final class TouchBlocker implements View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
