/*
 * On click, calls ActivityNavigator.startConnectIfDisconnected and reads AppConstants.value only
 * when the call returns true; no view state is changed.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.view.View;

import com.syvilio.tabscanap.util.AppConstants;

import app.coding2.ActivityNavigator;

public final class ProDefaultClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        boolean shouldConnect = ActivityNavigator.startConnectIfDisconnected();
        if (shouldConnect) {
            int i1 = AppConstants.value;
        }
    }
}
