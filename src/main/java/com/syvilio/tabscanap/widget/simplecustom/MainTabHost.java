package com.syvilio.tabscanap.widget.simplecustom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentTabHost;

/** The bottom tab host of the A1 main screen. */
public class MainTabHost extends FragmentTabHost {
    public MainTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
