package listener;

/**
 * What a ListenerRegistry holds.
 */
/** Something that registers for a manager's events. */
public interface Listener {
}
