/*
 * Declares one callback that is handed the RefreshLayout it acts on.
 */
package callback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface EventHandler {
    void handle(RefreshLayout refreshLayout);
}
