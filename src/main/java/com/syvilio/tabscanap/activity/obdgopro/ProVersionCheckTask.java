package com.syvilio.tabscanap.activity.obdgopro;

import com.syvilio.tabscanap.util.AppConstants;

import app.coding2.ActivityNavigator;
import s3.ProTaskCallback;

public final class ProVersionCheckTask implements ProTaskCallback {
    @Override
    public final void run() {
        boolean shouldConnect = ActivityNavigator.startConnectIfDisconnected();
        if (shouldConnect) {
            int i1 = AppConstants.value;
        }
    }
}
