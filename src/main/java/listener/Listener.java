package listener;

/** Something that registers for a manager's events. */
/**
 * What a ListenerRegistry holds.
 */
public interface Listener {
}
