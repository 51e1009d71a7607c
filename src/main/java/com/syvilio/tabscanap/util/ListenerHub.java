package com.syvilio.tabscanap.util;

import java.util.ArrayList;

/**
 * The screens that wait for the device's app list; each is told when the list changed.
 */
public final class ListenerHub {
    private static final ListenerHub INSTANCE = new ListenerHub();

    public final ArrayList<Listener> listeners = new ArrayList<>();

    public interface Listener {
        void onChanged();
    }

    private ListenerHub() {
    }

    public static ListenerHub getInstance() {
        return INSTANCE;
    }

    public void notifyChanged() {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onChanged();
        }
    }

    public void refresh() {
        notifyChanged();
    }
}
