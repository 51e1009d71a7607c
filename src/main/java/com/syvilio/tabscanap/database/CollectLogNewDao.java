/*
 * Maps CollectLogNew objects to the CollectLogNew table for greenDAO. createTable and dropTable
 * manage the table. bindValues writes an object into statement indexes 1 to 14, and readEntity
 * reads a cursor row back at offsets 0 to 13, both in the order of Properties, so a column added
 * to one has to go into the others at the same place. updateKeyAfterInsert, getKey and hasKey tie
 * the object's id to the row id SQLite assigns.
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

import java.util.Date;

/**
 * DAO for the CollectLogNew rows, keyed by _id.
 */
public class CollectLogNewDao extends AbstractDao<CollectLogNew, Long> {

    public static final String TABLENAME = "CollectLogNew";

    public static class Properties {
        /**
         * Each Property's ordinal is its cursor offset in readEntity and one less than its
         * statement index in bindValues; for example Size has ordinal 6, is read at offset + 6 and
         * is bound at index 7.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property FileName = new Property(2, String.class, "fileName", false, "FILE_NAME");
        public final static Property SourceLogPath = new Property(3, String.class, "sourceLogPath", false, "SOURCE_LOG_PATH");
        public final static Property ZipPath = new Property(4, String.class, "zipPath", false, "ZIP_PATH");
        public final static Property NetPath = new Property(5, String.class, "netPath", false, "NET_PATH");
        public final static Property Size = new Property(6, long.class, "size", false, "SIZE");
        /**
         * CreateTime is a Date in the object but an INTEGER of epoch milliseconds in the table.
         */
        public final static Property CreateTime = new Property(7, Date.class, "createTime", false, "CREATE_TIME");
        public final static Property LastTime = new Property(8, long.class, "lastTime", false, "LAST_TIME");
        public final static Property CarInfo = new Property(9, String.class, "carInfo", false, "CAR_INFO");
        public final static Property VehicleModel = new Property(10, String.class, "vehicleModel", false, "VEHICLE_MODEL");
        public final static Property Vin = new Property(11, String.class, "vin", false, "VIN");
        public final static Property IsUpload = new Property(12, boolean.class, "isUpload", false, "IS_UPLOAD");
        public final static Property Status = new Property(13, int.class, "status", false, "STATUS");
    }

    public CollectLogNewDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The NOT NULL columns SIZE, LAST_TIME, IS_UPLOAD and STATUS match primitive fields that
        // bindValues always binds. CREATE_TIME may be NULL because createTime is a Date that can
        // be null.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"CollectLogNew\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"TITLE\" TEXT,\"FILE_NAME\" TEXT,\"SOURCE_LOG_PATH\" TEXT,\"ZIP_PATH\" TEXT,\"NET_PATH\" TEXT,\"SIZE\" INTEGER NOT NULL ,"
                + "\"CREATE_TIME\" INTEGER,\"LAST_TIME\" INTEGER NOT NULL ,\"CAR_INFO\" TEXT,\"VEHICLE_MODEL\" TEXT,\"VIN\" TEXT,"
                + "\"IS_UPLOAD\" INTEGER NOT NULL ,\"STATUS\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CollectLogNew\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollectLogNew entity) {
        // Clearing first stops a null text or createTime from keeping the value bound for the
        // previous object on a reused statement; the unbound parameter is then NULL.
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        // The title, the file name and the three paths go to indexes 2 to 6; for example zipPath,
        // at i = 3, binds to index 5, the ZIP_PATH column.
        String[] texts = {entity.getTitle(), entity.getFileName(), entity.getSourceLogPath(), entity.getZipPath(), entity.getNetPath()};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                stmt.bindString(2 + i, texts[i]);
            }
        }
        // Primitive fields are bound unconditionally, which matches their NOT NULL columns.
        stmt.bindLong(7, entity.getSize());
        if (entity.getCreateTime() != null) {
            // Stored as milliseconds since the epoch; readEntity rebuilds the Date from that same
            // number.
            stmt.bindLong(8, entity.getCreateTime().getTime());
        }
        stmt.bindLong(9, entity.getLastTime());
        // carInfo, vehicleModel and vin fill indexes 10 to 12, so vin, at i = 2, lands on index
        // 12, the VIN column.
        String[] car = {entity.getCarInfo(), entity.getVehicleModel(), entity.getVin()};
        for (int i = 0; i < car.length; i++) {
            if (car[i] != null) {
                stmt.bindString(10 + i, car[i]);
            }
        }
        // The boolean is stored as 1 or 0, and readEntity turns any nonzero value back into true.
        stmt.bindLong(13, entity.getIsUpload() ? 1L : 0L);
        stmt.bindLong(14, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CollectLogNew entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public CollectLogNew readEntity(Cursor cursor, int offset) {
        CollectLogNew entity = new CollectLogNew();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CollectLogNew entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSourceLogPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZipPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNetPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // The NOT NULL columns are read without a null check, unlike the nullable text and time
        // columns around them.
        entity.setSize(cursor.getLong(offset + 6));
        entity.setCreateTime(cursor.isNull(offset + 7) ? null : new Date(cursor.getLong(offset + 7)));
        entity.setLastTime(cursor.getLong(offset + 8));
        entity.setCarInfo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVehicleModel(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVin(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Read as a short and compared with zero, so a stored 1 gives true and 0 gives false.
        entity.setIsUpload(cursor.getShort(offset + 12) != 0);
        entity.setStatus(cursor.getInt(offset + 13));
    }

    @Override
    protected final Long updateKeyAfterInsert(CollectLogNew entity, long rowId) {
        // Writes the row id back through setId, so the object can later be updated or deleted by
        // its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CollectLogNew entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(CollectLogNew entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
