package com.syvilio.tabscanap.widget.simplecustom;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** A vertical list that does not scroll by itself, for lists inside a scrolling page. */
public class NoScrollManager extends LinearLayoutManager {
    public NoScrollManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
