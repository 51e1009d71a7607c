/*
 * Stores and loads LoginMore rows for greenDAO, using the user name itself as the primary key, so
 * each name is kept at most once. The name is bound as the only statement parameter and read back
 * from the cursor at the offset. There is no separate row id, so an insert leaves the entity
 * unchanged.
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

/** DAO of the LOGIN_MORE table: one row per remembered user name. */
public class LoginMoreDao extends AbstractDao<LoginMore, String> {

    public static final String TABLENAME = "LOGIN_MORE";

    public static class Properties {
        /**
         * The key property is a String, matching the DAO's String key type.
         */
        public final static Property UserName = new Property(0, String.class, "userName", true, "USER_NAME");
    }

    public LoginMoreDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // USER_NAME is both the only column and the key, and it is NOT NULL, so an entity whose
        // userName is null cannot be inserted.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"LOGIN_MORE\" (\"USER_NAME\" TEXT PRIMARY KEY NOT NULL);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginMore entity) {
        // Clearing first means parameter 1 is NULL when userName is null, rather than holding a
        // name from an earlier use of the statement.
        stmt.clearBindings();
        if (entity.userName != null) {
            stmt.bindString(1, entity.userName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginMore entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public LoginMore readEntity(Cursor cursor, int offset) {
        return new LoginMore(cursor.isNull(offset) ? null : cursor.getString(offset));
    }

    @Override
    public void readEntity(Cursor cursor, LoginMore entity, int offset) {
        entity.userName = cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    protected final String updateKeyAfterInsert(LoginMore entity, long rowId) {
        // SQLite's row id is ignored; the key is the name already in the entity.
        return entity.userName;
    }

    @Override
    public String getKey(LoginMore entity) {
        return entity != null ? entity.userName : null;
    }

    @Override
    public boolean hasKey(LoginMore entity) {
        // True when the entity has a name to look it up by; the entity must not be null.
        return entity.userName != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
