package com.syvilio.tabscanap.activity.normal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** The zoom screen's error view: a tap loads the image again. */
final class ErrorViewClickListener extends DebouncingOnClickListener {
    private final ZoomViewActivity target;

    ErrorViewClickListener(ZoomViewActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}
