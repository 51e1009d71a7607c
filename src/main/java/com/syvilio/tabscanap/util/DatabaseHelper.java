package com.syvilio.tabscanap.util;

import android.database.sqlite.SQLiteDatabase;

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

    /**
     * Opens a database file of the app by name (vehicle.db…). On first use it is copied from the
     * asset of the same name when there is one, otherwise created empty.
     */
    public static SQLiteDatabase openDatabase(String name) {
        java.io.File file = Utils.getApp().getDatabasePath(name);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (java.io.InputStream in = Utils.getApp().getAssets().open(name)) {
                java.nio.file.Files.copy(in, file.toPath());
            } catch (java.io.IOException e) {
                // no bundled copy: an empty database is created below
            }
        }
        return SQLiteDatabase.openOrCreateDatabase(file, null);
    }

    public static SQLiteDatabase getDatabase(String name) {
        return openDatabase(name);
    }

    /** The distinct values of one column of a table, in order, rows chosen by where (or all). */
    public static java.util.List<String> queryColumnValues(SQLiteDatabase db, String table, String column, String where) {
        java.util.List<String> values = new java.util.ArrayList<>();
        try (android.database.Cursor cursor = db.query(true, table, new String[]{column}, where, null, null, null, column, null)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }
}
