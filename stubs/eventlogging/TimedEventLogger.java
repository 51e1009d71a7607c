package eventlogging;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the crash reporter's logger that waits, in the given unit, for an event to be logged.
 */
public class TimedEventLogger {
    public final BridgeEventLogger logger;
    public final TimeUnit unit;

    public TimedEventLogger(BridgeEventLogger logger, TimeUnit unit) {
        this.logger = logger;
        this.unit = unit;
    }
}
