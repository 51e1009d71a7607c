package com.syvilio.tabscanap.util;

import com.syvilio.tabscanap.database.SoftwareProductVersion;

import callback.RequestCallback;

/**
 * Keeps the latest version the server names for a software code, under that code, so that the
 * next check finds it in the database.
 */
public final class SoftwareVersionCallback extends RequestCallback<SoftwareProductVersion> {
    public final String snCode;

    public SoftwareVersionCallback(String snCode) {
        this.snCode = snCode;
    }

    @Override
    public void onSuccess(SoftwareProductVersion version, String json) {
        version.setSnCode(snCode);
        DatabaseHelper.getDaoSession().getSoftwareProductVersionDao().insertOrReplace(version);
    }
}
