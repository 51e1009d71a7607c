/*
 * Maps CodingLicense objects to the CODING_LICENSE SQLite table for greenDAO, following the same
 * flow as the coding data DAO. Properties sets ordinals 0 to 4, createTable and dropTable build
 * the DDL, bindValues fills statements, and readEntity reads rows back. The four text columns may
 * be NULL and the DATE column may not. With no primary key and no unique constraint, nothing stops
 * identical rows from being stored twice.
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
 * The key type is Void because the entity carries no identity, so every key method below answers
 * null or false.
 */
public class CodingLicenseDao extends AbstractDao<CodingLicense, Void> {

    public static final String TABLENAME = "CODING_LICENSE";

    /**
     * Properties of entity CodingLicense.
     */
    public static class Properties {
        /**
         * Ordinal plus one gives the bind position, and offset plus ordinal gives the cursor
         * column; for example Date at 4 binds to parameter 5 and is read from offset + 4.
         */
        public final static org.greenrobot.greendao.Property CodeSn = new org.greenrobot.greendao.Property(0, String.class, "codeSn", false, "CODE_SN");
        public final static org.greenrobot.greendao.Property GoodsId = new org.greenrobot.greendao.Property(1, String.class, "goodsId", false, "GOODS_ID");
        public final static org.greenrobot.greendao.Property Licenses = new org.greenrobot.greendao.Property(2, String.class, "licenses", false, "LICENSES");
        public final static org.greenrobot.greendao.Property Vin = new org.greenrobot.greendao.Property(3, String.class, "vin", false, "VIN");
        /**
         * Date is a primitive long, so it always has a value and maps to the NOT NULL INTEGER
         * column.
         */
        public final static org.greenrobot.greendao.Property Date = new org.greenrobot.greendao.Property(4, long.class, "date", false, "DATE");
    }


    public CodingLicenseDao(DaoConfig config) {
        super(config);
    }

    public CodingLicenseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // DATE is NOT NULL to match its primitive long field. Unlike CHECK_CODE in the coding data
        // table, no column here is UNIQUE.
        GeneratedCodeHelpers.execSqlParts("CREATE TABLE ", constraint,
                "\"CODING_LICENSE\" (\"CODE_SN\" TEXT,\"GOODS_ID\" TEXT,\"LICENSES\" TEXT,\"VIN\" TEXT,\"DATE\" INTEGER NOT NULL );",
                db);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        ParamAndSqlHelpers.appendAndExec(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"CODING_LICENSE\"", db);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CodingLicense entity) {
        // Clearing first matters because null strings are skipped below; a reused statement would
        // otherwise keep the previous entity's value in that slot.
        stmt.clearBindings();

        String codeSn = entity.getCodeSn();
        if (codeSn != null) {
            stmt.bindString(1, codeSn);
        }

        String goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindString(2, goodsId);
        }

        String licenses = entity.getLicenses();
        if (licenses != null) {
            stmt.bindString(3, licenses);
        }

        String vin = entity.getVin();
        if (vin != null) {
            stmt.bindString(4, vin);
        }
        // date is always bound, so a zero date is stored as 0 and never as NULL.
        stmt.bindLong(5, entity.getDate());
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; keep both in step so
     * the positions match.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, CodingLicense entity) {
        stmt.clearBindings();

        String codeSn = entity.getCodeSn();
        if (codeSn != null) {
            stmt.bindString(1, codeSn);
        }

        String goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindString(2, goodsId);
        }

        String licenses = entity.getLicenses();
        if (licenses != null) {
            stmt.bindString(3, licenses);
        }

        String vin = entity.getVin();
        if (vin != null) {
            stmt.bindString(4, vin);
        }
        stmt.bindLong(5, entity.getDate());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * Builds a new entity from the row: a SQL NULL in a text column becomes a Java null, and DATE
     * is read straight as a long.
     */
    @Override
    public CodingLicense readEntity(Cursor cursor, int offset) {
        CodingLicense entity = new CodingLicense( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codeSn
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // goodsId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // licenses
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // vin
                cursor.getLong(offset + 4) // date
        );
        return entity;
    }

    /**
     * Refills an existing entity in place, using the same offsets as the constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, CodingLicense entity, int offset) {
        entity.setCodeSn(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGoodsId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLicenses(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVin(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDate(cursor.getLong(offset + 4));
    }

    /**
     * There is no key column, so no entity ever reports a key.
     */
    @Override
    public Void getKey(CodingLicense entity) {
        return null;
    }

    @Override
    public boolean hasKey(CodingLicense entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * The row id of an insert is dropped because the entity has no key field to store it in.
     */
    @Override
    public final Void updateKeyAfterInsert(CodingLicense entity, long rowId) {
        return null;
    }
}
