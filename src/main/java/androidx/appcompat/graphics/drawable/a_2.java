package androidx.appcompat.graphics.drawable;

import org.greenrobot.greendao.database.Database;

/**
 * Shared helpers of the app's generated code.
 */
public final class a_2 {

    /** Runs the statement made of the three parts. */
    public static void h(String start, String middle, String end, Database db) {
        db.execSQL(start + middle + end);
    }
}
