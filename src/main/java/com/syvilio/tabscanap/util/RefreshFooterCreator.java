package com.syvilio.tabscanap.util;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * Makes the default footer of every refresh layout.
 */
public class RefreshFooterCreator implements DefaultRefreshFooterCreater {
    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        return new ClassicsFooter(context);
    }

    /** Installs this footer again as the default of every refresh layout made from now on. */
    public static void resetFooter() {
        com.scwang.smartrefresh.layout.SmartRefreshLayout.setDefaultRefreshFooterCreater(new RefreshFooterCreator());
    }

    /** Closes the screen on top, as the back key would. */
    public static void goBack() {
        android.app.Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
