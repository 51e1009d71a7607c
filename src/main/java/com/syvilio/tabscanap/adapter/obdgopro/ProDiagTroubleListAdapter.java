package com.syvilio.tabscanap.adapter.obdgopro;

import android.content.Context;

/** The trouble codes of a diagnosis; a code opens a web search for it. */
public class ProDiagTroubleListAdapter {
    public final Context context;

    public ProDiagTroubleListAdapter(Context context) {
        this.context = context;
    }
}
