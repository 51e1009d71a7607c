package app.event;

/** A unit of event-store work run under the store's guard; returns its result. */
public interface EventStoreAction {
    Object perform();
}
