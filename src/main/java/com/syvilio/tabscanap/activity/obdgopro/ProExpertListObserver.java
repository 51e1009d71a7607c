/*
 * Takes each list emitted to this ResultObserver and puts it into the expert list activity's
 * adapter, replacing the adapter's items and redrawing every row.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import com.syvilio.tabscanap.adapter.obdgopro.ProExpertListItemAdapter;
import com.syvilio.tabscanap.util.ResultObserver;

import java.util.List;

public final class ProExpertListObserver extends ResultObserver {
    public final ProExpertListActivity activity;

    public ProExpertListObserver(ProExpertListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(Object data) {
        // Assumes the stream emits a List; any other payload throws ClassCastException.
        List expertItems = (List) data;
        ProExpertListItemAdapter adapter = activity.itemAdapter;
        // The field now refers to the emitted list itself, so later changes to that list show up
        // in the adapter.
        adapter.items = expertItems;
        adapter.notifyDataSetChanged();
    }
}
