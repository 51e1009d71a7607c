package app.data2;

import java.util.ArrayList;

/**
 * Keeps the views a loader reports to. Results go to a copy of the list, so a view may leave
 * while it is being told.
 */
public class ScreenInfo<T> {
    public final ArrayList<T> listeners = new ArrayList<>();

    public final void addListener(T l) {
        if (!listeners.contains(l)) {
            listeners.add(l);
        }
    }

    public final void removeListener(T l) {
        listeners.remove(l);
    }

    public final ArrayList<T> getListeners() {
        return new ArrayList<>(listeners);
    }
}
