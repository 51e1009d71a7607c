/*
 * Maps CodingData objects to rows of the CODING_DATA SQLite table for greenDAO. Properties fixes
 * each field's ordinal and column name, and createTable and dropTable build the table's DDL.
 * bindValues writes an entity into an insert or update statement, and the two readEntity methods
 * build or refill an entity from a cursor row. All of them depend on one column order, from
 * GOODS_ID at ordinal 0 to DIAG_TIME at 10, so a field added or moved must change in every method
 * together. The table has no primary key, so every key method returns null or false.
 */
package com.syvilio.tabscanap.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import androidx.appcompat.graphics.drawable.GeneratedCodeHelpers;
import androidx.appcompat.widget.ParamAndSqlHelpers;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is Void because the table declares no primary key column; rows are told apart only
 * by their contents, and CHECK_CODE is the one column under a uniqueness rule.
 */
public class CodingDataDao extends AbstractDao<CodingData, Void> {

    /**
     * Must match the quoted table name used in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "CODING_DATA";

    /**
     * Properties of entity CodingData.
     */
    public static class Properties {
        /**
         * A Property's first argument is its ordinal, which is both the column offset added in
         * readEntity and, plus one, the bind position in bindValues; for example VinCode at 9 is
         * read from offset + 9 and bound at position 10. The false flag marks that none of these
         * is a primary key.
         */
        public final static org.greenrobot.greendao.Property GoodsId = new org.greenrobot.greendao.Property(0, String.class, "goodsId", false, "GOODS_ID");
        public final static org.greenrobot.greendao.Property Type = new org.greenrobot.greendao.Property(1, int.class, "type", false, "TYPE");
        public final static org.greenrobot.greendao.Property Status = new org.greenrobot.greendao.Property(2, int.class, "status", false, "STATUS");
        public final static org.greenrobot.greendao.Property Result = new org.greenrobot.greendao.Property(3, int.class, "result", false, "RESULT");
        public final static org.greenrobot.greendao.Property EcuInfo = new org.greenrobot.greendao.Property(4, String.class, "ecuInfo", false, "ECU_INFO");
        public final static org.greenrobot.greendao.Property SetData = new org.greenrobot.greendao.Property(5, String.class, "setData", false, "SET_DATA");
        public final static org.greenrobot.greendao.Property LoginName = new org.greenrobot.greendao.Property(6, String.class, "loginName", false, "LOGIN_NAME");
        public final static org.greenrobot.greendao.Property CheckCode = new org.greenrobot.greendao.Property(7, String.class, "checkCode", false, "CHECK_CODE");
        public final static org.greenrobot.greendao.Property SerialNumber = new org.greenrobot.greendao.Property(8, String.class, "serialNumber", false, "SERIAL_NUMBER");
        public final static org.greenrobot.greendao.Property VinCode = new org.greenrobot.greendao.Property(9, String.class, "vinCode", false, "VIN_CODE");
        public final static org.greenrobot.greendao.Property DiagTime = new org.greenrobot.greendao.Property(10, String.class, "diagTime", false, "DIAG_TIME");
    }


    public CodingDataDao(DaoConfig config) {
        super(config);
    }

    public CodingDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the statement carries no guard, and in SQLite creating a table
        // that already exists is an error; IF NOT EXISTS makes it a no-op instead.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TYPE, STATUS and RESULT are NOT NULL because they come from primitive int fields.
        // CHECK_CODE is UNIQUE, so a second row with the same non-null check code breaks the
        // constraint, while SQLite lets any number of rows hold NULL there.
        GeneratedCodeHelpers.execSqlParts("CREATE TABLE ", constraint,
                "\"CODING_DATA\" (\"GOODS_ID\" TEXT,\"TYPE\" INTEGER NOT NULL ,\"STATUS\" INTEGER NOT NULL ,\"RESULT\" INTEGER NOT NULL ,\"ECU_INFO\" TEXT,\"SET_DATA\" TEXT,\"LOGIN_NAME\" TEXT,\"CHECK_CODE\" TEXT UNIQUE ,\"SERIAL_NUMBER\" TEXT,\"VIN_CODE\" TEXT,\"DIAG_TIME\" TEXT);",
                db);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is a no-op instead of an SQL
        // error.
        ParamAndSqlHelpers.appendAndExec(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"CODING_DATA\"", db);
    }

    /**
     * Bind positions are 1-based, one above each Property ordinal. A null string field is simply
     * not bound, so its parameter stays NULL and the row stores NULL.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, CodingData entity) {
        // The statement object may be reused across entities, so clearing first stops a value
        // bound for a previous entity from surviving when this entity's field is null.
        stmt.clearBindings();

        String goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindString(1, goodsId);
        }
        // The three int fields are always bound, which matches their NOT NULL columns.
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getStatus());
        stmt.bindLong(4, entity.getResult());

        String ecuInfo = entity.getEcuInfo();
        if (ecuInfo != null) {
            stmt.bindString(5, ecuInfo);
        }

        String setData = entity.getSetData();
        if (setData != null) {
            stmt.bindString(6, setData);
        }

        String loginName = entity.getLoginName();
        if (loginName != null) {
            stmt.bindString(7, loginName);
        }

        String checkCode = entity.getCheckCode();
        if (checkCode != null) {
            stmt.bindString(8, checkCode);
        }

        String serialNumber = entity.getSerialNumber();
        if (serialNumber != null) {
            stmt.bindString(9, serialNumber);
        }

        String vinCode = entity.getVinCode();
        if (vinCode != null) {
            stmt.bindString(10, vinCode);
        }

        String diagTime = entity.getDiagTime();
        if (diagTime != null) {
            stmt.bindString(11, diagTime);
        }
    }

    /**
     * Does the same bindings as the DatabaseStatement overload, but for Android's SQLiteStatement.
     * Both must be changed together so the column positions stay identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, CodingData entity) {
        stmt.clearBindings();

        String goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindString(1, goodsId);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getStatus());
        stmt.bindLong(4, entity.getResult());

        String ecuInfo = entity.getEcuInfo();
        if (ecuInfo != null) {
            stmt.bindString(5, ecuInfo);
        }

        String setData = entity.getSetData();
        if (setData != null) {
            stmt.bindString(6, setData);
        }

        String loginName = entity.getLoginName();
        if (loginName != null) {
            stmt.bindString(7, loginName);
        }

        String checkCode = entity.getCheckCode();
        if (checkCode != null) {
            stmt.bindString(8, checkCode);
        }

        String serialNumber = entity.getSerialNumber();
        if (serialNumber != null) {
            stmt.bindString(9, serialNumber);
        }

        String vinCode = entity.getVinCode();
        if (vinCode != null) {
            stmt.bindString(10, vinCode);
        }

        String diagTime = entity.getDiagTime();
        if (diagTime != null) {
            stmt.bindString(11, diagTime);
        }
    }

    /**
     * There is no key column, so there is nothing to read and every row yields null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * Builds a new entity from the row, starting at column offset so these columns can be read
     * where they do not begin at column 0. With offset 0, GOODS_ID comes from column 0 and
     * DIAG_TIME from column 10.
     */
    @Override
    public CodingData readEntity(Cursor cursor, int offset) {
        // Each string column is tested with isNull first so that a SQL NULL becomes a Java null.
        // The int columns are read directly because the schema forbids NULL there.
        CodingData entity = new CodingData( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // goodsId
                cursor.getInt(offset + 1), // type
                cursor.getInt(offset + 2), // status
                cursor.getInt(offset + 3), // result
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ecuInfo
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // setData
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // loginName
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // checkCode
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // serialNumber
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // vinCode
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // diagTime
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row in place, using the same offsets
     * as the constructor form above.
     */
    @Override
    public void readEntity(Cursor cursor, CodingData entity, int offset) {
        entity.setGoodsId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setStatus(cursor.getInt(offset + 2));
        entity.setResult(cursor.getInt(offset + 3));
        entity.setEcuInfo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSetData(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLoginName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCheckCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSerialNumber(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVinCode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDiagTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    /**
     * Without a key column no entity has a key, so this returns null and hasKey below always
     * answers false.
     */
    @Override
    public Void getKey(CodingData entity) {
        return null;
    }

    @Override
    public boolean hasKey(CodingData entity) {
        return false;
    }

    /**
     * Reports entities as updatable; the setters used by the in-place readEntity overload are what
     * make that possible.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * The SQLite row id of a fresh insert is ignored, since the entity has no key field to receive
     * it.
     */
    @Override
    public final Void updateKeyAfterInsert(CodingData entity, long rowId) {
        return null;
    }

}
