package com.syvilio.tabscanap.util;

import java.util.ArrayList;

/**
 * Who hears that a row of the live data chart was tapped.
 */
public final class ChartListenerManager {
    private static final ChartListenerManager INSTANCE = new ChartListenerManager();

    /** Hears the index of the tapped row. */
    public interface OnRowClickListener {
        void onRowClick(int rowIndex);
    }

    public final ArrayList<OnRowClickListener> listeners = new ArrayList<>();

    private ChartListenerManager() {
    }

    public static ChartListenerManager getInstance() {
        return INSTANCE;
    }
}
