/*
 * Connects a SearchView to the diagnostic list search. Submitting a query runs a search with its
 * text, and clearing the field runs an empty search that restores the full list. Both callbacks
 * return false, so the SearchView keeps its default handling.
 */
package app.listener;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import com.syvilio.tabscanap.activity.obdgo.A1DiagListActivity;

public final class DiagSearchListener implements SearchView.OnQueryTextListener {

    public final A1DiagListActivity activity;

    public DiagSearchListener(A1DiagListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        activity.searchItems(s);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Typing by itself does not filter; only an empty query triggers a search here.
        if (TextUtils.isEmpty(s)) {
            activity.searchItems("");
        }
        return false;
    }
}
