package com.syvilio.tabscanap.util;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Version and message helpers; as an instance, the default header of every refresh layout.
 */
public class VersionUtils implements DefaultRefreshHeaderCreater {
    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        return new ClassicsHeader(context);
    }

    /** Set when the current car changes. */
    public static boolean changed;
}
