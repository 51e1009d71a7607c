package com.syvilio.tabscanap.widget.simplecustom;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** The home tab's goods in one column, or in the given number of columns on a tablet. */
public class ProIndexLayoutManager extends GridLayoutManager {
    public ProIndexLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
