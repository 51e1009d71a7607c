/*
 * Adds one scroll listener in the constructor that, on a downward scroll, asks the
 * LinearLayoutManager for the last visible position and calls the load-more listener once that
 * position reaches the adapter's final item. The two public flags control the request:
 * loadFinished stops it after the last page, and loadMoreEnabled turns it off.
 */
package com.syvilio.tabscanap.widget.hardcustom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that asks its listener for the next page when it is scrolled to its last item, unless
 * loading is finished (no more pages) or turned off.
 */
public class AutoLoadRecyclerView extends RecyclerView {
    public boolean loadFinished;
    public boolean loadMoreEnabled = true;
    public LoadMoreListener loadMoreListener;

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public interface OnLoadMoreListener extends LoadMoreListener {
    }

    public AutoLoadRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public AutoLoadRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // Only downward scrolls (dy > 0) count, so an upward scroll or a pass with dy 0
                // never asks for more, and a missing listener ends the check here.
                if (dy <= 0 || loadFinished || !loadMoreEnabled || loadMoreListener == null) {
                    return;
                }
                LayoutManager manager = getLayoutManager();
                Adapter<?> adapter = getAdapter();
                // With 20 items the check passes once position 19 is visible, and it passes again
                // on every further downward scroll event while that item stays visible, so the
                // listener can be called more than once.
                if (manager instanceof LinearLayoutManager && adapter != null
                        && ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }
}
