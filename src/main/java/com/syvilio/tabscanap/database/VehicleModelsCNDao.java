/*
 * Maps VehicleModelsCN objects to the BrandedModels_cn table through greenDAO's AbstractDao, using
 * an INTEGER autoincrement _id as the Long key plus five TEXT columns. bindValues puts the id in
 * parameter 1 and the text fields in parameters 2 to 6, and readEntity reads the same six columns
 * starting at a cursor offset. After an insert, updateKeyAfterInsert writes the new row id back
 * into the entity so that getKey and hasKey see it. createTable and dropTable build and remove the
 * table. Column order must match across Properties, the SQL, bindValues and readEntity.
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
 * DAO for the BrandedModels_cn table of vehicle.db.
 */
public class VehicleModelsCNDao extends AbstractDao<VehicleModelsCN, Long> {

    public static final String TABLENAME = "BrandedModels_cn";

    /**
     * Ordinal equals column position; Id is ordinal 0, marked as the primary key and stored in
     * _id, while the other columns use the field name as the column name.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BrandId = new Property(1, String.class, "brandId", false, "brandId");
        public final static Property BrandCode = new Property(2, String.class, "brandCode", false, "brandCode");
        public final static Property CarBrand = new Property(3, String.class, "carBrand", false, "carBrand");
        public final static Property CarModel = new Property(4, String.class, "carModel", false, "carModel");
        public final static Property DeleteFlag = new Property(5, String.class, "deleteFlag", false, "deleteFlag");
    }

    public VehicleModelsCNDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // AUTOINCREMENT on _id lets SQLite choose the id whenever parameter 1 is left NULL.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"BrandedModels_cn\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " \"brandId\" TEXT, \"brandCode\" TEXT, \"carBrand\" TEXT, \"carModel\" TEXT, \"deleteFlag\" TEXT)");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true makes dropping an absent table a no-op instead of an error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BrandedModels_cn\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VehicleModelsCN e) {
        // Clearing first makes every skipped null field bind as NULL rather than as a value left
        // from the last row.
        stmt.clearBindings();
        // A null id leaves parameter 1 NULL so SQLite assigns the next id; a set id is written as
        // given, and one that already exists fails the primary key constraint.
        if (e.id != null) {
            stmt.bindLong(1, e.id);
        }
        String[] values = {e.brandId, e.brandCode, e.carBrand, e.carModel, e.deleteFlag};
        // Text fields sit one slot after the id: values[0] (brandId) goes to parameter 2 and
        // values[4] (deleteFlag) to parameter 6.
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                stmt.bindString(i + 2, values[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VehicleModelsCN entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives null instead of a number, which hasKey then reports as having no key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public VehicleModelsCN readEntity(Cursor cursor, int offset) {
        VehicleModelsCN entity = new VehicleModelsCN();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VehicleModelsCN e, int offset) {
        // Reads the key through readKey; with offset 0, _id is column 0 and deleteFlag is column
        // 5.
        e.id = readKey(cursor, offset);
        e.brandId = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        e.brandCode = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        e.carBrand = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        e.carModel = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        e.deleteFlag = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
    }

    @Override
    protected final Long updateKeyAfterInsert(VehicleModelsCN entity, long rowId) {
        // Stores the row id SQLite gave the insert and returns it as the key; the first insert
        // into an empty table gets row id 1, so id becomes 1.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(VehicleModelsCN entity) {
        // A null entity yields a null key here, whereas hasKey below reads entity.id directly and
        // so needs a non-null entity.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(VehicleModelsCN entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because each row has an id by which it can be found and updated.
        return true;
    }
}
