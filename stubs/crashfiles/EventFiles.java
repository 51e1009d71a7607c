package crashfiles;

/**
 * Stand-in for the naming of the crash reporter's stored event files (Firebase Crashlytics is not
 * served by the registry): "event" and a ten-digit counter, then the rest of the name.
 */
public final class EventFiles {
    /** Length of the name part that orders event files: the prefix and the counter. */
    public static final int EVENT_NAME_LENGTH = "event".length() + 10;

    private EventFiles() {
    }
}
