package repository;

import java.util.HashMap;
import java.util.Map;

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
}
