/*
 * Registry that calls onRefresh on every live RefreshListener when dispatchUpdate is called.
 */
package app.data2;

import listener.RefreshListener;

/** Notifies registered listeners to refresh. */
public class ChangeNotifier extends ListenerRegistry<RefreshListener> {

    public static ChangeNotifier instance;

    /**
     * Dispatch goes through snapshotListeners, so destroyed lifecycle owners are dropped before
     * the calls are made.
     */
    public void dispatchUpdate() {
        for (RefreshListener l : snapshotListeners()) {
            l.onRefresh();
        }
    }
}
