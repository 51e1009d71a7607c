package com.syvilio.tabscanap.util;

import com.alibaba.fastjson2.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.syvilio.tabscanap.database.SoftwareProductVersion;

import callback.RequestCallback;

/**
 * Keeps the latest version the server names for a software code, under that code, so that the
 * next check finds it in the database and in the settings (as JSON, which the VCI upgrade offer and
 * its download read).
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
        SPUtils.getInstance().put(snCode, JSON.toJSONString(version));
    }
}
