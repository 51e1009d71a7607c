package com.syvilio.tabscanap.util;

import com.blankj.utilcode.util.Utils;
import com.syvilio.tabscanap.database.DaoMaster;
import com.syvilio.tabscanap.database.DaoSession;

/**
 * Holds the session of the app's own database, opened on first use.
 */
public final class DatabaseHelper {
    private static DaoSession daoSession;

    public static synchronized void init() {
        if (daoSession == null) {
            DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(Utils.getApp(), "syvilio.db");
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
    }

    public static DaoSession getDaoSession() {
        init();
        return daoSession;
    }

    public static DaoSession getSession() {
        return getDaoSession();
    }

    public static DaoSession getInstance() {
        return getDaoSession();
    }
}
