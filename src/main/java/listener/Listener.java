package listener;

/**
 * What a ListenerRegistry holds.
 */
public interface Listener {
}
