/*
 * Single-choice selection for expert rows. A tap moves the adapter's selectedPosition to this row
 * and refreshes both the old row and the new one.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.view.View;

public final class ExpertSelectListener implements View.OnClickListener {
    public final ProDialogExpertSelectAdapter adapter;
    public final int position;

    public ExpertSelectListener(ProDialogExpertSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int lastChecked = adapter.selectedPosition;
        adapter.selectedPosition = position;
        // Both notifies are needed so the old row clears its mark; tapping the selected row again
        // refreshes it twice.
        adapter.notifyItemChanged(lastChecked);
        adapter.notifyItemChanged(adapter.selectedPosition);
    }
}
