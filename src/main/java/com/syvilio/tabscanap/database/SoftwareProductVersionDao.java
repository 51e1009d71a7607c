/*
 * Persists SoftwareProductVersion objects in SOFTWARE_PRODUCT_VERSION through greenDAO, keyed by
 * snCode, with one row per snCode. Only snCode, versionNo, url and summary are written and read;
 * the entity's other fields are not stored, so a loaded entity has them unset. Values are bound
 * and read in the order of the Properties ordinals.
 */
package com.syvilio.tabscanap.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for the latest known version of each software product, one row per software code.
 */
public class SoftwareProductVersionDao extends AbstractDao<SoftwareProductVersion, String> {

    public static final String TABLENAME = "SOFTWARE_PRODUCT_VERSION";

    public static class Properties {
        /**
         * snCode is both the key and column 0; the other three columns follow in the order that
         * bindValues and readEntity use.
         */
        public final static Property SnCode = new Property(0, String.class, "snCode", true, "SN_CODE");
        public final static Property VersionNo = new Property(1, String.class, "versionNo", false, "VERSION_NO");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Summary = new Property(3, String.class, "summary", false, "SUMMARY");
    }

    public SoftwareProductVersionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // SN_CODE is NOT NULL, so an entity without a snCode cannot be inserted.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"SOFTWARE_PRODUCT_VERSION\" (\"SN_CODE\" TEXT PRIMARY KEY NOT NULL,"
                + " \"VERSION_NO\" TEXT, \"URL\" TEXT, \"SUMMARY\" TEXT)");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SoftwareProductVersion e) {
        stmt.clearBindings();
        // The array order must match the ordinals. Element i binds parameter i + 1; for example,
        // url at index 2 goes to parameter 3, column URL.
        String[] values = {e.snCode, e.versionNo, e.url, e.summary};
        for (int i = 0; i < values.length; i++) {
            // Null values are skipped and stay NULL because the bindings were cleared.
            if (values[i] != null) {
                stmt.bindString(i + 1, values[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SoftwareProductVersion entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public SoftwareProductVersion readEntity(Cursor cursor, int offset) {
        SoftwareProductVersion entity = new SoftwareProductVersion();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SoftwareProductVersion e, int offset) {
        // Reads the key through readKey so both take it from the same column.
        e.snCode = readKey(cursor, offset);
        e.versionNo = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        e.url = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        e.summary = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    }

    @Override
    protected final String updateKeyAfterInsert(SoftwareProductVersion entity, long rowId) {
        // The row id is not used; the key is the snCode already set.
        return entity.snCode;
    }

    @Override
    public String getKey(SoftwareProductVersion entity) {
        return entity != null ? entity.snCode : null;
    }

    @Override
    public boolean hasKey(SoftwareProductVersion entity) {
        return entity.snCode != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
