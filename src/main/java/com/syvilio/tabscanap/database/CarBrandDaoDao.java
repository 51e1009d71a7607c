/*
 * Maps CarBrandDao objects to the CAR_BRAND_DAO table for greenDAO. createTable and dropTable add
 * and remove the table. bindValues writes id, key and jsonStr into statement indexes 1 to 3, and
 * readEntity reads them back at offset, offset + 1 and offset + 2. Because KEY is UNIQUE, a plain
 * insert of a key that is already stored fails, while SQLite's insert-or-replace deletes the old
 * row first.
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
 * DAO for the CAR_BRAND_DAO table: JSON values by key.
 */
public class CarBrandDaoDao extends AbstractDao<CarBrandDao, Long> {

    public static final String TABLENAME = "CAR_BRAND_DAO";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property JsonStr = new Property(2, String.class, "jsonStr", false, "JSON_STR");
    }

    public CarBrandDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "")
                + "\"CAR_BRAND_DAO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"KEY\" TEXT UNIQUE ,\"JSON_STR\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this fails when the table is absent. All rows and their ids are
        // lost, and createTable must run again before the DAO is used.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAR_BRAND_DAO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CarBrandDao e) {
        // Clears the bindings left by the previous entity, so a null key or jsonStr is written as
        // NULL rather than as the old value.
        stmt.clearBindings();
        if (e.id != null) {
            stmt.bindLong(1, e.id);
        }
        if (e.key != null) {
            stmt.bindString(2, e.key);
        }
        if (e.jsonStr != null) {
            stmt.bindString(3, e.jsonStr);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CarBrandDao entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public CarBrandDao readEntity(Cursor cursor, int offset) {
        CarBrandDao entity = new CarBrandDao();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CarBrandDao e, int offset) {
        e.id = readKey(cursor, offset);
        // These offsets must follow the column order of createTable: offset + 1 is KEY and offset
        // + 2 is JSON_STR, so if the entity starts at column 3 of a query, the key is read from
        // column 4.
        e.key = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        e.jsonStr = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }

    @Override
    protected final Long updateKeyAfterInsert(CarBrandDao entity, long rowId) {
        // Stores the new row id in the entity, so hasKey returns true and later updates target
        // this row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(CarBrandDao entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(CarBrandDao entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
