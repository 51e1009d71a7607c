/*
 * Maps BrandVer objects to the BRAND_VER table for greenDAO. createTable builds the table,
 * bindValues writes an object into statement indexes 1 to 4, and readEntity fills one from a
 * cursor row. updateKeyAfterInsert, getKey and hasKey tie the object's id to the row id SQLite
 * assigns. The UNIQUE pair of APP_NAME and BRAND_NAME is what limits the table to one row per app
 * and brand.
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
 * DAO for the downloaded brand versions: one row per app and brand, which insertOrReplace replaces.
 */
public class BrandVerDao extends AbstractDao<BrandVer, Long> {

    public static final String TABLENAME = "BRAND_VER";

    public static class Properties {
        /**
         * Property ordinals 0 to 3 are also the cursor offsets readEntity adds to offset, and one
         * less than the statement indexes bindValues uses, so a new column has to be placed the
         * same way in all three.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AppName = new Property(1, String.class, "appName", false, "APP_NAME");
        public final static Property BrandName = new Property(2, String.class, "brandName", false, "BRAND_NAME");
        public final static Property BrandVer = new Property(3, String.class, "brandVer", false, "BRAND_VER");
    }

    public BrandVerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists, so it
        // can run on every start; with false it fails if the table is there. Because of
        // AUTOINCREMENT, SQLite never reuses the id of a deleted row.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"BRAND_VER\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " \"APP_NAME\" TEXT, \"BRAND_NAME\" TEXT, \"BRAND_VER\" TEXT, UNIQUE (\"APP_NAME\", \"BRAND_NAME\"))");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BrandVer e) {
        // The statement is reused, so bindings are cleared first; otherwise a null field would
        // keep the value bound for the previous object instead of being written as NULL.
        stmt.clearBindings();
        // A null id is left unbound, so the column receives NULL and SQLite assigns the next row
        // id.
        if (e.id != null) {
            stmt.bindLong(1, e.id);
        }
        // The three strings go to indexes 2, 3 and 4 in this order; for example brandName, at i =
        // 1, binds to index 3, the BRAND_NAME column.
        String[] values = {e.appName, e.brandName, e.brandVer};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                stmt.bindString(i + 2, values[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BrandVer entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the _id column at the given offset and maps NULL to a null key rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public BrandVer readEntity(Cursor cursor, int offset) {
        BrandVer entity = new BrandVer();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BrandVer e, int offset) {
        e.id = readKey(cursor, offset);
        e.appName = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        e.brandName = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        e.brandVer = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    }

    @Override
    protected final Long updateKeyAfterInsert(BrandVer entity, long rowId) {
        // Writes the row id SQLite assigned back into the object, so a later update or delete of
        // that object targets this row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(BrandVer entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(BrandVer entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
