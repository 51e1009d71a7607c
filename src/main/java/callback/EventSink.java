package callback;

import refresh.RefreshLayout;

/**
 * Notified with the refresh layout that raised the event.
 */
public interface EventSink {
    void onEvent(RefreshLayout refreshLayout);
}
