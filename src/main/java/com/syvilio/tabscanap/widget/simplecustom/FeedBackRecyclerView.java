/*
 * A RecyclerView that, once autoScroll is set, jumps to the last item after the next layout that
 * has items.
 */
package com.syvilio.tabscanap.widget.simplecustom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** The conversation list: after autoScroll is set, the next layout scrolls to the latest message. */
public class FeedBackRecyclerView extends RecyclerView {
    public boolean autoScroll;

    public FeedBackRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (autoScroll && getAdapter() != null && getAdapter().getItemCount() > 0) {
            // Clearing the flag first makes the scroll happen once; with no adapter or no items
            // the flag stays set and waits for a later layout.
            autoScroll = false;
            scrollToPosition(getAdapter().getItemCount() - 1);
        }
    }
}
