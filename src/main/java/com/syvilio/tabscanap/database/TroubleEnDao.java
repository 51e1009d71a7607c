/*
 * Reads and writes TroubleEn rows of TROUBLE_EN for greenDAO, using four text columns and no
 * primary key. Values are bound and read in column order: code, car type, detail, help. Every key
 * method returns null or false and updates are turned off, so greenDAO has no key by which to
 * update, refresh or delete a single row.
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

/** DAO of the TROUBLE_EN table of syvilio_dtc.db (English trouble codes): rows have no key. */
public class TroubleEnDao extends AbstractDao<TroubleEn, Void> {

    public static final String TABLENAME = "TROUBLE_EN";

    public static class Properties {
        public final static Property Code = new Property(0, String.class, "code", false, "CODE");
        public final static Property Car_type = new Property(1, String.class, "car_type", false, "CAR_TYPE");
        public final static Property Trouble_detail = new Property(2, String.class, "trouble_detail", false, "TROUBLE_DETAIL");
        public final static Property Trouble_help = new Property(3, String.class, "trouble_help", false, "TROUBLE_HELP");
    }

    public TroubleEnDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // No column is a key or NOT NULL, so the same code may appear in several rows, for example
        // once per car type.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"TROUBLE_EN\" (\"CODE\" TEXT,\"CAR_TYPE\" TEXT,\"TROUBLE_DETAIL\" TEXT,\"TROUBLE_HELP\" TEXT);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TroubleEn entity) {
        stmt.clearBindings();
        // Element i is bound to parameter i + 1, in the order of the Properties ordinals. A null
        // element stays NULL because the bindings were cleared first.
        String[] values = {entity.code, entity.car_type, entity.trouble_detail, entity.trouble_help};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                stmt.bindString(i + 1, values[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TroubleEn entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column, there is nothing to read, so this always returns null.
        return null;
    }

    @Override
    public TroubleEn readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it through the three-argument overload.
        TroubleEn entity = new TroubleEn();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TroubleEn entity, int offset) {
        // Reads four columns from offset onward; any NULL column gives a null field.
        entity.code = cursor.isNull(offset) ? null : cursor.getString(offset);
        entity.car_type = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.trouble_detail = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.trouble_help = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    }

    @Override
    protected final Void updateKeyAfterInsert(TroubleEn entity, long rowId) {
        // The row id SQLite assigns is dropped; entities keep no key.
        return null;
    }

    @Override
    public Void getKey(TroubleEn entity) {
        return null;
    }

    @Override
    public boolean hasKey(TroubleEn entity) {
        // Always false, since no entity has a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning false tells greenDAO these entities cannot be updated, as there is no key to
        // find their row.
        return false;
    }
}
