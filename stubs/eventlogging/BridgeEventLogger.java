package eventlogging;

import analyticsbridge.AnalyticsBridge;

/**
 * Stand-in for the crash reporter's event logger that hands events to the analytics connector.
 */
public class BridgeEventLogger {
    public final AnalyticsBridge bridge;

    public BridgeEventLogger(AnalyticsBridge bridge) {
        this.bridge = bridge;
    }
}
