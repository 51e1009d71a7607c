package androidx.appcompat.graphics.drawable;

import org.greenrobot.greendao.database.Database;

/**
 * Shared helpers of the app's generated code.
 */
public final class GeneratedCodeHelpers {

    /** Runs the statement made of the three parts. */
    public static void execSqlParts(String start, String middle, String end, Database db) {
        db.execSQL(start + middle + end);
    }

    /** Inflates the layout with the context of the given parent view. */
    public static android.view.View inflateFromParent(android.view.ViewGroup parent, int layoutId, android.view.ViewGroup root, boolean attach) {
        return android.view.LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attach);
    }
}
