/*
 * A ScrollView that passes each new vertical scroll offset to a single listener; setting a
 * listener replaces the previous one, and null stops the calls.
 */
package com.syvilio.tabscanap.widget.simplecustom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that tells a listener its vertical scroll position whenever it scrolls.
 */
public class ObservableScrollView extends ScrollView {
    private OnScrollChangedListener listener;

    public interface OnScrollChangedListener {
        void onScrollChanged(int scrollY);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnObservableScrollViewListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // Only the new top offset t is passed on; the horizontal and old offsets are dropped,
            // and the super call above keeps ScrollView's own handling.
            listener.onScrollChanged(t);
        }
    }
}
