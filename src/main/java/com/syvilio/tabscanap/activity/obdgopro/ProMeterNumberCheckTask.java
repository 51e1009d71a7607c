/*
 * Runnable that reads ProMeterNumberActivity.DEFAULT_CODE, calls
 * ActivityNavigator.startConnectIfDisconnected, and reads AppConstants.value only when that call
 * returns true.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import com.syvilio.tabscanap.util.AppConstants;

import app.coding2.ActivityNavigator;

public final class ProMeterNumberCheckTask implements Runnable {
    @Override
    public final void run() {
        int i = ProMeterNumberActivity.DEFAULT_CODE;
        boolean shouldConnect = ActivityNavigator.startConnectIfDisconnected();
        if (shouldConnect) {
            int i1 = AppConstants.value;
        }
    }
}
