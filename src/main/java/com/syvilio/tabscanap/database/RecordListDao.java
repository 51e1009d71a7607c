/*
 * Maps RecordList objects, which hold only an id, to the single-column RECORD_LIST table for
 * greenDAO. bindValues writes the id, readEntity reads it back through readKey, and
 * updateKeyAfterInsert copies the new row id into the entity after an insert.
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

/** DAO of the RECORD_LIST table: one row per id. */
public class RecordListDao extends AbstractDao<RecordList, Long> {

    public static final String TABLENAME = "RECORD_LIST";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public RecordListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so it is SQLite's row id. An unbound
        // id gets a new one, which may reuse the number of a deleted row.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"RECORD_LIST\" (\"_id\" INTEGER PRIMARY KEY);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecordList entity) {
        // Clears earlier bindings so that a null id is sent as NULL and SQLite picks the id.
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecordList entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public RecordList readEntity(Cursor cursor, int offset) {
        RecordList entity = new RecordList();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RecordList entity, int offset) {
        // The id is the only column, so reading the entity is the same as reading its key.
        entity.id = readKey(cursor, offset);
    }

    @Override
    protected final Long updateKeyAfterInsert(RecordList entity, long rowId) {
        // Stores SQLite's row id, for example 7, in the entity and returns it as the key.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(RecordList entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(RecordList entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
