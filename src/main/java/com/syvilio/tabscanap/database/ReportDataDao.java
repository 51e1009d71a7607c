/*
 * Maps ReportData objects to the ReportList table through greenDAO's AbstractDao, reading and
 * writing each entity only through its getters and setters. On insert, bindValues fills six
 * parameters in column order. A null id is left for SQLite's AUTOINCREMENT, and
 * updateKeyAfterInsert writes the new row id back. On load, readEntity builds or refills an entity
 * from six cursor columns starting at the given offset. Properties, createTable, both bindValues
 * overloads and both readEntity overloads depend on this same column order.
 */
package com.syvilio.tabscanap.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for the ReportList rows, keyed by _id.
 */
public class ReportDataDao extends AbstractDao<ReportData, Long> {

    /**
     * The table name differs from the class name; queries and the SQL strings below must use
     * "ReportList".
     */
    public static final String TABLENAME = "ReportList";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SnCode = new Property(1, String.class, "snCode", false, "SN_CODE");
        public final static Property CreateTime = new Property(2, String.class, "createTime", false, "CREATE_TIME");
        public final static Property IsUploaded = new Property(3, boolean.class, "isUploaded", false, "IS_UPLOADED");
        public final static Property IsUploading = new Property(4, boolean.class, "isUploading", false, "IS_UPLOADING");
        public final static Property ReportBean = new Property(5, String.class, "reportBean", false, "REPORT_BEAN");
    }

    public ReportDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // IS_UPLOADED and IS_UPLOADING are NOT NULL and always bound as 1 or 0; the other columns
        // accept NULL.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"ReportList\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"SN_CODE\" TEXT,\"CREATE_TIME\" TEXT,\"IS_UPLOADED\" INTEGER NOT NULL ,\"IS_UPLOADING\" INTEGER NOT NULL ,\"REPORT_BEAN\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ReportList\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReportData entity) {
        // Clearing first means a null id, snCode, createTime or reportBean goes in as NULL instead
        // of a value left from the previous entity.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String snCode = entity.getSnCode();
        if (snCode != null) {
            stmt.bindString(2, snCode);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(3, createTime);
        }
        // true becomes 1 and false becomes 0; a report that is uploaded and not uploading binds 1
        // and 0.
        stmt.bindLong(4, entity.getIsUploaded() ? 1L : 0L);
        stmt.bindLong(5, entity.getIsUploading() ? 1L : 0L);
        String reportBean = entity.getReportBean();
        if (reportBean != null) {
            stmt.bindString(6, reportBean);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReportData entity) {
        // This overload repeats the DatabaseStatement body instead of wrapping the statement, so a
        // column change has to be made in both.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String snCode = entity.getSnCode();
        if (snCode != null) {
            stmt.bindString(2, snCode);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(3, createTime);
        }
        stmt.bindLong(4, entity.getIsUploaded() ? 1L : 0L);
        stmt.bindLong(5, entity.getIsUploading() ? 1L : 0L);
        String reportBean = entity.getReportBean();
        if (reportBean != null) {
            stmt.bindString(6, reportBean);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ReportData readEntity(Cursor cursor, int offset) {
        // Columns are passed in the constructor's parameter order. The offset lets the entity
        // start past other columns; with offset 2, for example, reportBean is column 7.
        return new ReportData(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.getShort(offset + 3) != 0,
                cursor.getShort(offset + 4) != 0,
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    public void readEntity(Cursor cursor, ReportData entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setSnCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Any non-zero value reads as true.
        entity.setIsUploaded(cursor.getShort(offset + 3) != 0);
        entity.setIsUploading(cursor.getShort(offset + 4) != 0);
        entity.setReportBean(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(ReportData entity, long rowId) {
        // Gives the entity the row id SQLite assigned, for example 15, so later updates address
        // that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ReportData entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ReportData entity) {
        // Needs a non-null entity; returns false until an id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update stored reports, for example after the upload flags
        // change.
        return true;
    }
}
