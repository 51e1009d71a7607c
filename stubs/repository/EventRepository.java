package repository;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.util.HashMap;
import java.util.Map;

import app.listener.DispatchHandler;
import login.JudgeLoginUtil;

/**
 * Stand-in for the transport runtime's event store: counts dropped events by reason and source,
 * and forgets them on clean-up.
 */
public class EventRepository {
    public final Map<String, Long> droppedEvents = new HashMap<>();

    public interface QueryCallback {
        Object apply(Object input);
    }

    /** Metadata of a stored event. */
    public static final class Record {
        public final String key;
        public final String value;

        public Record(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public synchronized void recordDroppedEvent(long count, JudgeLoginUtil.LoginRequest reason, String source) {
        droppedEvents.merge(source + "/" + reason, count, Long::sum);
    }

    public void recordDroppedEvent(int count, JudgeLoginUtil.LoginRequest reason, String source) {
        recordDroppedEvent((long) count, reason, source);
    }

    public synchronized void cleanUp() {
        droppedEvents.clear();
    }

    private SQLiteDatabase database;

    /** The store's database, made in memory on first use with the two tables its queries read. */
    public synchronized SQLiteDatabase openDatabase() {
        if (database == null) {
            database = SQLiteDatabase.create(null);
            database.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL)");
            database.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL)");
        }
        return database;
    }

    /** Runs the callback over the cursor and closes the cursor afterwards. */
    public static Object mapCursor(Cursor cursor, QueryCallback callback) {
        try {
            return callback.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** The row id of the context, or null when it has none. */
    public static Long resolveContextId(SQLiteDatabase db, TransportContext context) {
        Cursor cursor = db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ?",
                new String[]{context.getBackendName(), String.valueOf(PriorityMapping.toInt(context.getPriority()))});
        return (Long) mapCursor(cursor, c -> cursor.moveToNext() ? cursor.getLong(0) : null);
    }

    /** Whether any event is stored for the context. */
    public Object query(TransportContext context) {
        return new DispatchHandler(1, this, context).apply(openDatabase());
    }

    /** Forgets the events that were sent, each given by its row id. */
    public synchronized void recordSuccess(Iterable<?> events) {
        for (Object id : events) {
            openDatabase().delete("events", "_id = ?", new String[]{String.valueOf(id)});
        }
    }

    /** How many events one load hands out at most. */
    public interface Limits {
        int maxCount();
    }

    public final Limits limits = () -> 200;

    /** Up to maxCount stored events of the context, oldest first. */
    public java.util.ArrayList<com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent> queryEvents(
            SQLiteDatabase db, TransportContext context, int maxCount) {
        java.util.ArrayList<com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent> events = new java.util.ArrayList<>();
        Long contextId = resolveContextId(db, context);
        if (contextId == null) {
            return events;
        }
        Cursor cursor = db.query("events", new String[]{"_id"}, "context_id = ?", new String[]{contextId.toString()},
                null, null, "_id", String.valueOf(maxCount));
        mapCursor(cursor, c -> {
            while (cursor.moveToNext()) {
                events.add(com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent.create(cursor.getLong(0), context,
                        com.google.android.datatransport.runtime.EventInternal.builder().setTransportName(context.getBackendName())
                                .setEncodedPayload(new com.google.android.datatransport.runtime.EncodedPayload(
                                        com.google.android.datatransport.Encoding.of("proto"), new byte[0]))
                                .setEventMillis(0).setUptimeMillis(0).build()));
            }
            return null;
        });
        return events;
    }
}
