/*
 * Sets up the app's greenDAO database and hands out sessions over it. The constructor registers
 * eight DAO classes, which fills the inherited config map that every newSession call passes to
 * DaoSession, where each DAO gets its own copy of its config. OpenHelper makes the tables of a
 * fresh database file through createAllTables. Tables that DaoSession's getters make on first use
 * are not part of that pass.
 */
package com.syvilio.tabscanap.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Entry point of the app's greenDAO schema: creates the tables and hands out sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Handed both to the superclass and to OpenHelper, so the helper's stored version and the
     * master's agree.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        CodingDataDao.createTable(db, ifNotExists);
        ReportDataDao.createTable(db, ifNotExists);
        GarageDao.createTable(db, ifNotExists);
        CarBrandDaoDao.createTable(db, ifNotExists);
        LocalCarDao.createTable(db, ifNotExists);
        CollectLogNewDao.createTable(db, ifNotExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CodingDataDao.class);
        registerDaoClass(ReportDataDao.class);
        registerDaoClass(GarageDao.class);
        registerDaoClass(CarBrandDaoDao.class);
        registerDaoClass(LocalCarDao.class);
        registerDaoClass(CollectLogNewDao.class);
        registerDaoClass(VehicleModelsCNDao.class);
        registerDaoClass(VehicleModelsENDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables when the database file is new. */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passing false means a plain CREATE TABLE. onCreate runs only for a new file, where
            // none of these tables exist yet.
            createAllTables(db, false);
        }
    }
}
