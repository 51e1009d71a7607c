/*
 * On click, reads ProAccOBDRealActivity.DEFAULT_FLAG and calls
 * ActivityNavigator.startConnectIfDisconnected without checking its boolean result.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.view.View;

import app.coding2.ActivityNavigator;

public final class ProAccOBDClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int flag = ProAccOBDRealActivity.DEFAULT_FLAG;
        ActivityNavigator.startConnectIfDisconnected();
    }
}
