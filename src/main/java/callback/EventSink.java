/*
 * Declares one event callback that takes the RefreshLayout the event came from.
 */
package callback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface EventSink {
    void onEvent(RefreshLayout refreshLayout);
}
