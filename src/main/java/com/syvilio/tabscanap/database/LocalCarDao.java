/*
 * Maps LocalCar objects to and from the LOCAL_CAR table for greenDAO's AbstractDao, which calls
 * these methods when it inserts, updates and loads rows. Writing goes through bindValues, which
 * fills the statement's parameters in column order. Reading goes through readEntity, which takes
 * columns from the cursor starting at a given offset. The row id is the key: it is null until
 * insert, then updateKeyAfterInsert sets it from SQLite's row id. Properties, createTable,
 * bindValues and readEntity all share one column order, so a column that is added or moved must
 * change in all four.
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
 * DAO for the LOCAL_CAR table: the diagnosis packages found on the device.
 */
public class LocalCarDao extends AbstractDao<LocalCar, Long> {

    /**
     * Table name used by the DAO's config; it must match the name quoted in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "LOCAL_CAR";

    /**
     * Each Property gives its ordinal, Java type, field name, whether it is the primary key, and
     * its column. The ordinal is the column's place in the table, and bindValues uses ordinal plus
     * one as the parameter index.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CarCode = new Property(1, String.class, "carCode", false, "CAR_CODE");
        public final static Property CarVer = new Property(2, String.class, "carVer", false, "CAR_VER");
        public final static Property DirName = new Property(3, String.class, "dirName", false, "DIR_NAME");
        public final static Property FileSize = new Property(4, long.class, "fileSize", false, "FILE_SIZE");
        public final static Property LastModify = new Property(5, String.class, "lastModify", false, "LAST_MODIFY");
        public final static Property LogoUri = new Property(6, String.class, "logoUri", false, "LOGO_URI");
        public final static Property NameWithLan = new Property(7, String.class, "nameWithLan", false, "NAME_WITH_LAN");
        public final static Property HasCoding = new Property(8, boolean.class, "hasCoding", false, "HAS_CODING");
        public final static Property HasNewEnergy = new Property(9, boolean.class, "hasNewEnergy", false, "HAS_NEW_ENERGY");
        public final static Property Comment = new Property(10, String.class, "comment", false, "COMMENT");
        public final static Property Link = new Property(11, String.class, "link", false, "LINK");
        public final static Property Path = new Property(12, String.class, "path", false, "PATH");
        public final static Property Pinyin = new Property(13, String.class, "pinyin", false, "PINYIN");
        public final static Property DiagPath = new Property(14, String.class, "diagPath", false, "DIAG_PATH");
        public final static Property LicPath = new Property(15, String.class, "licPath", false, "LIC_PATH");
        public final static Property SoPath = new Property(16, String.class, "soPath", false, "SO_PATH");
    }

    public LocalCarDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, this runs without error on a database that already has the table.
     * FILE_SIZE, HAS_CODING and HAS_NEW_ENERGY are NOT NULL, and their fields are primitives that
     * bindValues always binds; all other columns accept NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"LOCAL_CAR\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,\"CAR_CODE\" TEXT,\"CAR_VER\" TEXT,\"DIR_NAME\" TEXT,\"FILE_SIZE\" INTEGER NOT NULL,\"LAST_MODIFY\" TEXT,\"LOGO_URI\" TEXT,\"NAME_WITH_LAN\" TEXT,\"HAS_CODING\" INTEGER NOT NULL,\"HAS_NEW_ENERGY\" INTEGER NOT NULL,\"COMMENT\" TEXT,\"LINK\" TEXT,\"PATH\" TEXT,\"PINYIN\" TEXT,\"DIAG_PATH\" TEXT,\"LIC_PATH\" TEXT,\"SO_PATH\" TEXT);");
    }

    /**
     * With ifExists true, dropping a table that is not there is a no-op instead of an error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_CAR\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalCar e) {
        // greenDAO reuses statements across entities, so bindings are cleared first. A null field
        // is then skipped and its parameter stays NULL, rather than keeping the previous entity's
        // value.
        stmt.clearBindings();
        // A null id leaves parameter 1 NULL, so SQLite gives the AUTOINCREMENT key column a new
        // row id.
        if (e.id != null) {
            stmt.bindLong(1, e.id);
        }
        if (e.carCode != null) {
            stmt.bindString(2, e.carCode);
        }
        if (e.carVer != null) {
            stmt.bindString(3, e.carVer);
        }
        if (e.dirName != null) {
            stmt.bindString(4, e.dirName);
        }
        // fileSize is a primitive and its column is NOT NULL, so it is bound without a null check.
        stmt.bindLong(5, e.fileSize);
        if (e.lastModify != null) {
            stmt.bindString(6, e.lastModify);
        }
        if (e.logoUri != null) {
            stmt.bindString(7, e.logoUri);
        }
        if (e.nameWithLan != null) {
            stmt.bindString(8, e.nameWithLan);
        }
        // Booleans are stored as 1 or 0 in INTEGER columns; readEntity turns any non-zero value
        // back into true.
        stmt.bindLong(9, e.hasCoding ? 1L : 0L);
        stmt.bindLong(10, e.hasNewEnergy ? 1L : 0L);
        if (e.comment != null) {
            stmt.bindString(11, e.comment);
        }
        if (e.link != null) {
            stmt.bindString(12, e.link);
        }
        if (e.path != null) {
            stmt.bindString(13, e.path);
        }
        if (e.pinyin != null) {
            stmt.bindString(14, e.pinyin);
        }
        if (e.diagPath != null) {
            stmt.bindString(15, e.diagPath);
        }
        if (e.licPath != null) {
            stmt.bindString(16, e.licPath);
        }
        if (e.soPath != null) {
            stmt.bindString(17, e.soPath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalCar entity) {
        // Wraps the Android statement so that both overloads share one body.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key column, so a row without an id yields no key rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public LocalCar readEntity(Cursor cursor, int offset) {
        // Builds an empty LocalCar and fills it through the three-argument overload, which keeps
        // the column mapping in one place.
        LocalCar entity = new LocalCar();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocalCar e, int offset) {
        // Each column is read at offset plus its Property ordinal, so the entity can start at any
        // cursor column; with offset 3, for example, carCode comes from column 4.
        e.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        e.carCode = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        e.carVer = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        e.dirName = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        // fileSize, hasCoding and hasNewEnergy are read without isNull because their columns are
        // NOT NULL.
        e.fileSize = cursor.getLong(offset + 4);
        e.lastModify = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        e.logoUri = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        e.nameWithLan = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        // A stored 1 reads back as true and 0 as false.
        e.hasCoding = cursor.getShort(offset + 8) != 0;
        e.hasNewEnergy = cursor.getShort(offset + 9) != 0;
        e.comment = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        e.link = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        e.path = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        e.pinyin = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
        e.diagPath = cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14);
        e.licPath = cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15);
        e.soPath = cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16);
    }

    @Override
    protected final Long updateKeyAfterInsert(LocalCar entity, long rowId) {
        // Called after an insert with SQLite's row id, for example 42. The entity gets that id, so
        // later updates and deletes find its row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(LocalCar entity) {
        // A null entity gives a null key rather than throwing.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(LocalCar entity) {
        // Expects a non-null entity; returns true once an id is set, for example after an insert.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows and refresh entities in place.
        return true;
    }
}
