package app.event;

/** Loads one value on demand; a callback hands on what it returns. */
public interface EventLoader {
    Object load();
}
