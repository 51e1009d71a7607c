/*
 * Runnable that calls ActivityNavigator.startConnectIfDisconnected and reads AppConstants.value
 * only when that call returns true.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import com.syvilio.tabscanap.util.AppConstants;

import app.coding2.ActivityNavigator;

public final class ProPermissionCheckTask implements Runnable {
    @Override
    public final void run() {
        boolean shouldConnect = ActivityNavigator.startConnectIfDisconnected();
        if (shouldConnect) {
            int i1 = AppConstants.value;
        }
    }
}
