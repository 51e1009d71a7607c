package eventlogging;

import java.util.ArrayList;
import java.util.List;

import eventhandling.EventHandler;

/**
 * Stand-in for the crash reporter's receiver of analytics events: keeps the registered handlers.
 */
public class EventDispatcher {
    public final List<EventHandler> handlers = new ArrayList<>();

    public void register(EventHandler handler) {
        handlers.add(handler);
    }
}
