package analyticshandler;

import eventlogging.EventDispatcher;
import eventlogging.TimedEventLogger;

/**
 * Stand-in for the crash reporter's listener on analytics events of one origin: events go to the
 * dispatcher, and the logger answers for the blocking ones.
 */
public class OriginListener {
    public EventDispatcher eventDispatcher;
    public TimedEventLogger eventLogger;
}
