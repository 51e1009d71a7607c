package listener;

/** Something that registers for a manager's events. */
public interface Listener {
}
