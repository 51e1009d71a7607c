/*
 * Maps LevelIdToCar objects to rows of a five-column table: an auto-increment key and four text
 * columns. bindValues fills the statement by position, and readEntity reads the same columns back
 * from a cursor offset. updateKeyAfterInsert copies the row id SQLite assigned into the entity's
 * id.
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
 * DAO of levelidtocar.db: the cars of each vehicle level id.
 */
public class LevelIdToCarDao extends AbstractDao<LevelIdToCar, Long> {

    public static final String TABLENAME = "LEVEL_ID_TO_CAR";

    /**
     * Ordinals 0 to 4 are the cursor offsets read in readEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Levelid = new Property(1, String.class, "levelid", false, "LEVELID");
        public final static Property Brand = new Property(2, String.class, "brand", false, "BRAND");
        public final static Property Model = new Property(3, String.class, "model", false, "MODEL");
        public final static Property Year = new Property(4, String.class, "year", false, "YEAR");
    }

    public LevelIdToCarDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Every column except the key allows NULL, so a row may lack any of its text values.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"LEVEL_ID_TO_CAR\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " \"LEVELID\" TEXT, \"BRAND\" TEXT, \"MODEL\" TEXT, \"YEAR\" TEXT)");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LevelIdToCar e) {
        stmt.clearBindings();
        // Left unbound when null, so SQLite assigns the key; after clearBindings an unbound
        // parameter is NULL.
        if (e.id != null) {
            stmt.bindLong(1, e.id);
        }
        // Text fields in column order; index i binds to parameter i + 2, so levelid goes to 2 and
        // year to 5. Null entries are skipped and stored as NULL.
        String[] values = {e.levelid, e.brand, e.model, e.year};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                stmt.bindString(i + 2, values[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LevelIdToCar entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public LevelIdToCar readEntity(Cursor cursor, int offset) {
        LevelIdToCar entity = new LevelIdToCar();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LevelIdToCar e, int offset) {
        e.id = readKey(cursor, offset);
        // Each text column is checked for NULL so a missing value reads back as null.
        e.levelid = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        e.brand = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        e.model = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        e.year = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
    }

    @Override
    protected final Long updateKeyAfterInsert(LevelIdToCar entity, long rowId) {
        // Keeps the in-memory object tied to its new row. hasKey then returns true, so save
        // updates rather than inserting a duplicate.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(LevelIdToCar entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(LevelIdToCar entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
