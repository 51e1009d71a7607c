/*
 * Stand-in for SmartRefreshLayout 1.0.x, which no registry serves: a layout that takes the default
 * header and footer from the creators set on it, with only the members this app calls.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreater headerCreater;
    private static DefaultRefreshFooterCreater footerCreater;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (headerCreater != null) {
            addView(headerCreater.createRefreshHeader(context, this).getView(), 0);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (footerCreater != null) {
            addView(footerCreater.createRefreshFooter(getContext(), this).getView());
        }
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        headerCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        footerCreater = creater;
    }

    private com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener refreshLoadMoreListener;
    private com.scwang.smartrefresh.layout.api.RefreshFooter footer;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;

    public RefreshLayout setOnRefreshLoadMoreListener(com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener listener) {
        refreshLoadMoreListener = listener;
        return this;
    }

    /** A pull down: the listener hears onRefresh while refreshing is enabled. */
    public boolean autoRefresh() {
        if (!enableRefresh || refreshLoadMoreListener == null) {
            return false;
        }
        refreshing = true;
        refreshLoadMoreListener.onRefresh(this);
        return true;
    }

    /** A pull up at the end: the listener hears onLoadMore while loading more is enabled. */
    public boolean autoLoadMore() {
        if (!enableLoadMore || refreshLoadMoreListener == null) {
            return false;
        }
        loading = true;
        refreshLoadMoreListener.onLoadMore(this);
        return true;
    }

    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    /** Loading more starts only from a pull here (autoLoadMore), so there is nothing to switch. */
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        return this;
    }

    /** Puts the footer below the content in place of the one shown so far. */
    public RefreshLayout setRefreshFooter(com.scwang.smartrefresh.layout.api.RefreshFooter newFooter) {
        if (footer != null) {
            removeView(footer.getView());
        }
        footer = newFooter;
        addView(newFooter.getView());
        return this;
    }
}
