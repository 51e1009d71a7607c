package com.syvilio.tabscanap.widget.simplecustom;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A five-column grid that leaves scrolling to the page around it.
 */
public class NoScrollGridManager extends GridLayoutManager {
    public NoScrollGridManager(Context context) {
        super(context, 5);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
