package analytics;

import breadcrumbs.EventListener;

/** Stand-in for the crash reporter's internal bridge that hands analytics events on to its delegate. */
public final class AnalyticsBridge {
    public final EventListener delegate;

    public AnalyticsBridge(EventListener delegate) {
        this.delegate = delegate;
    }
}
