package com.syvilio.tabscanap.adapter.obdgo;

import android.content.Context;

import com.syvilio.tabscanap.util.UserUtils;

/** The fault codes of an A1 report; a code opens a web search for it. */
public class A1ReportDtcItemAdapter {
    public final Context context;
    public final String searchUrl = UserUtils.getSearchUrl();

    public A1ReportDtcItemAdapter(Context context) {
        this.context = context;
    }
}
