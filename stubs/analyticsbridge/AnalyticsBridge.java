package analyticsbridge;

import analyticshandler.OriginListener;

/**
 * Stand-in for the analytics SDK's connector, which this build does not ship: registers a
 * listener for an origin and answers its handle, or null when the origin is taken.
 */
public interface AnalyticsBridge {
    Object registerListener(String origin, OriginListener listener);
}
