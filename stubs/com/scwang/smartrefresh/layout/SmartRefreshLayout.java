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
}
