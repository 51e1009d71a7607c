package contract;

import listener.Listener;

/**
 * Hears IntegralListLoader page by page.
 */
public interface IntegralListener extends Listener {
    void onLoaded();

    void onEmpty();

    void onLoadFailed();
}
