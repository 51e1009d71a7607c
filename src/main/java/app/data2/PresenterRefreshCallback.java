/*
 * Turns one request's outcome into RefreshListener calls on the given ChangeNotifier: a list
 * reaches onChangeSuccess and a failure reaches onChangeFailed.
 */
package app.data2;

import java.util.List;

import callback.RequestCallback;
import listener.RefreshListener;

/**
 * Forwards the request results to the RefreshListeners of one ChangeNotifier.
 */
public final class PresenterRefreshCallback extends RequestCallback {
    public final ChangeNotifier presenter;

    public PresenterRefreshCallback(ChangeNotifier presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
        // A success without a list is reported as onChangeStart, not as a success.
        for (RefreshListener l : presenter.snapshotListeners())
            l.onChangeStart();
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        for (RefreshListener l : presenter.snapshotListeners())
            l.onChangeFailed();
    }

    @Override
    public void onListSuccess(String msg, List data) {
        // The received list goes to each listener as is.
        for (RefreshListener l : presenter.snapshotListeners())
            l.onChangeSuccess(data);
    }
}
