package callback;

import refresh.RefreshLayout;

/**
 * Handles an action on the given refresh layout.
 */
public interface EventHandler {
    void handle(RefreshLayout refreshLayout);
}
