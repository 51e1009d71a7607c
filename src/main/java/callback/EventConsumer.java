/*
 * Declares one callback that takes an Event as its only argument.
 */
package callback;

import events.Event;

public interface EventConsumer {
    void consume(Event event);
}
