package listener;

import java.util.List;

/**
 * Listener of a ChangeNotifier: told to refresh, or told how a list request made for the notifier
 * ended (PresenterRefreshCallback). Each listener implements what it needs.
 */
public interface RefreshListener extends Listener {
    default void onRefresh() {
    }

    default void onChangeStart() {
    }

    default void onChangeSuccess(List data) {
    }

    default void onChangeFailed() {
    }

    /** The saved cars (CarInfoService) were loaded. */
    default void onCarListLoaded() {
    }

    default void onCarListFailed() {
    }

    default void onCarListChanged() {
    }
}
