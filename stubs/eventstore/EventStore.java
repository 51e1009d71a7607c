package eventstore;

import android.database.Cursor;

/**
 * Stand-in for the event-store helpers of Google's transport runtime, which that library keeps
 * package-private: a function over a row source, and running one over a cursor that is closed
 * afterwards.
 */
public final class EventStore {
    private EventStore() {
    }

    public interface StoreFunction<T, U> {
        U apply(T input);
    }

    public static <T> T withCursor(Cursor cursor, StoreFunction<Cursor, T> function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** The store's clock. */
    public com.google.android.datatransport.runtime.time.Clock clock;
}
