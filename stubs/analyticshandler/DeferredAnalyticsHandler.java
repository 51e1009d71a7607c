package analyticshandler;

import java.util.ArrayList;
import java.util.List;

import eventlogging.EventDispatcher;
import eventlogging.TimedEventLogger;

/**
 * Stand-in for the crash reporter's proxy that collects event handlers until the analytics SDK
 * becomes available.
 */
public class DeferredAnalyticsHandler {
    public final List<eventhandling.EventHandler> pendingHandlers = new ArrayList<>();
    public EventDispatcher eventDispatcher;
    public TimedEventLogger eventLogger;
}
