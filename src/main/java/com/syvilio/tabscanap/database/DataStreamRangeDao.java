/*
 * Maps DataStreamRange objects to rows of a three-column table and back. bindValues writes an
 * entity's fields into an insert or update statement by column position, and readEntity reads them
 * back from a cursor at a given offset. updateKeyAfterInsert stores the new row id into the
 * entity; greenDAO's AbstractDao drives these calls.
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
 * DAO for the DATA_STREAM_RANGE table: a live data row's range by its system id.
 */
public class DataStreamRangeDao extends AbstractDao<DataStreamRange, Long> {

    public static final String TABLENAME = "DATA_STREAM_RANGE";

    /**
     * Ordinals 0 to 2 are both the bind positions minus one and the cursor offsets used below.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MinValue = new Property(1, double.class, "minValue", false, "MIN_VALUE");
        public final static Property MaxValue = new Property(2, double.class, "maxValue", false, "MAX_VALUE");
    }

    public DataStreamRangeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "")
                + "\"DATA_STREAM_RANGE\" (\"_id\" INTEGER PRIMARY KEY ,\"MIN_VALUE\" REAL NOT NULL ,\"MAX_VALUE\" REAL NOT NULL);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DataStreamRange e) {
        // Clearing first means a null id leaves parameter 1 NULL, and SQLite then assigns the next
        // rowid to the INTEGER PRIMARY KEY column.
        stmt.clearBindings();
        if (e.id != null) {
            stmt.bindLong(1, e.id);
        }
        // The doubles are primitives, so they are always bound, matching the NOT NULL columns.
        stmt.bindDouble(2, e.minValue);
        stmt.bindDouble(3, e.maxValue);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DataStreamRange entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key cell reads as null rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DataStreamRange readEntity(Cursor cursor, int offset) {
        DataStreamRange entity = new DataStreamRange();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DataStreamRange e, int offset) {
        e.id = readKey(cursor, offset);
        e.minValue = cursor.getDouble(offset + 1);
        e.maxValue = cursor.getDouble(offset + 2);
    }

    @Override
    protected final Long updateKeyAfterInsert(DataStreamRange entity, long rowId) {
        // Writes the rowid SQLite assigned back into the entity, so a later save sees hasKey true
        // and updates instead of inserting again.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(DataStreamRange entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(DataStreamRange entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
