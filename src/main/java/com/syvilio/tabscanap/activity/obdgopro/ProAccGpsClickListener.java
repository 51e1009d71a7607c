/*
 * On click, reads ProAccGpsRealActivity.DEFAULT_VALUE, calls
 * ActivityNavigator.startConnectIfDisconnected, and reads AppConstants.value only when that call
 * returns true.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import com.syvilio.tabscanap.util.AppConstants;

import app.coding2.ActivityNavigator;

public final class ProAccGpsClickListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(android.view.View view) {
        int i = ProAccGpsRealActivity.DEFAULT_VALUE;
        boolean shouldConnect = ActivityNavigator.startConnectIfDisconnected();
        if (shouldConnect) {
            int i1 = AppConstants.value;
        }
    }
}
