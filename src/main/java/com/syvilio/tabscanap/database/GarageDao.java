/*
 * Maps Garage objects to rows of the GARAGE table and back for greenDAO's AbstractDao. bindValues
 * fills statement parameters 1 to 10 in column order, and readEntity reads columns offset to
 * offset+9 in that same order. updateKeyAfterInsert writes the generated row id into localId. The
 * active flag has no column and is neither written nor read.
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
 * DAO for the GARAGE table, keyed by the local row id.
 */
public class GarageDao extends AbstractDao<Garage, Long> {

    public static final String TABLENAME = "GARAGE";

    /**
     * Property ordinals equal the cursor offsets used in readEntity. Last_select is the only
     * primitive and the only column declared NOT NULL.
     */
    public static class Properties {
        public final static Property LocalId = new Property(0, Long.class, "localId", true, "_id");
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property Vin = new Property(2, String.class, "vin", false, "VIN");
        public final static Property Carbrand = new Property(3, String.class, "carbrand", false, "CARBRAND");
        public final static Property Model = new Property(4, String.class, "model", false, "MODEL");
        public final static Property Year = new Property(5, String.class, "year", false, "YEAR");
        public final static Property BrandCode = new Property(6, String.class, "brandCode", false, "BRAND_CODE");
        public final static Property UserName = new Property(7, String.class, "userName", false, "USER_NAME");
        public final static Property LastModify = new Property(8, String.class, "lastModify", false, "LAST_MODIFY");
        public final static Property Last_select = new Property(9, long.class, "last_select", false, "LAST_SELECT");
    }

    public GarageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // AUTOINCREMENT makes SQLite hand out row ids that are never reused, even after rows are
        // deleted.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"GARAGE\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"ID\" INTEGER,\"VIN\" TEXT,\"CARBRAND\" TEXT,\"MODEL\" TEXT,\"YEAR\" TEXT,\"BRAND_CODE\" TEXT,"
                + "\"USER_NAME\" TEXT,\"LAST_MODIFY\" TEXT,\"LAST_SELECT\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GARAGE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Garage e) {
        stmt.clearBindings();
        // The nine nullable fields in column order; array index i goes to parameter i + 1.
        Object[] values = {e.localId, e.id, e.vin, e.carbrand, e.model, e.year, e.brandCode, e.userName, e.lastModify};
        for (int i = 0; i < values.length; i++) {
            // The first two entries are Long and the rest String, so the type test picks the bind
            // call. A null entry is skipped and stays NULL after clearBindings. For example,
            // localId null, id 42 and vin "ABC" leave parameter 1 NULL, bind 42 to parameter 2 and
            // "ABC" to parameter 3, and SQLite assigns the row id.
            if (values[i] instanceof Long) {
                stmt.bindLong(i + 1, (Long) values[i]);
            } else if (values[i] != null) {
                stmt.bindString(i + 1, (String) values[i]);
            }
        }
        // Bound outside the loop because it is a primitive long; it always gets a value, 0 by
        // default.
        stmt.bindLong(10, e.last_select);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Garage entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    /**
     * Reads a text cell as null when it is SQL NULL.
     */
    private static String str(Cursor c, int i) {
        return c.isNull(i) ? null : c.getString(i);
    }

    @Override
    public Garage readEntity(Cursor cursor, int offset) {
        Garage entity = new Garage();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Garage e, int offset) {
        e.localId = readKey(cursor, offset);
        // Checked for NULL because the server id column allows NULL and the field is a Long.
        e.id = cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
        e.vin = str(cursor, offset + 2);
        e.carbrand = str(cursor, offset + 3);
        e.model = str(cursor, offset + 4);
        e.year = str(cursor, offset + 5);
        e.brandCode = str(cursor, offset + 6);
        e.userName = str(cursor, offset + 7);
        e.lastModify = str(cursor, offset + 8);
        e.last_select = cursor.getLong(offset + 9);
    }

    @Override
    protected final Long updateKeyAfterInsert(Garage entity, long rowId) {
        // Stores the generated _id so a later save updates this row instead of adding another.
        entity.localId = rowId;
        return rowId;
    }

    @Override
    public Long getKey(Garage entity) {
        return entity != null ? entity.localId : null;
    }

    @Override
    public boolean hasKey(Garage entity) {
        return entity.localId != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
