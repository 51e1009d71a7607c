package androidx.appcompat.widget;

import org.greenrobot.greendao.database.Database;

import java.util.HashMap;

/**
 * Shared helpers of the app's generated code.
 */
public final class ParamAndSqlHelpers {

    /** A request parameter map holding one entry. */
    public static HashMap<String, Object> paramMap(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /** Appends the two parts to the statement and runs it. */
    public static void appendAndExec(StringBuilder sql, String middle, String end, Database db) {
        sql.append(middle);
        sql.append(end);
        db.execSQL(sql.toString());
    }
}
