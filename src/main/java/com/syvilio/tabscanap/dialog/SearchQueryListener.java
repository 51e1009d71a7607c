/*
 * Feeds each change of the search text into SelectCarDialog: it stores the text as the dialog's
 * keyword and then asks the dialog to filter again.
 */
package com.syvilio.tabscanap.dialog;

import androidx.appcompat.widget.SearchView;

/**
 * Filters the car list of SelectCarDialog as the search text changes.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final SelectCarDialog dialog;

    public SearchQueryListener(SelectCarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // False leaves submit to the SearchView's own handling; the filtering already runs on
        // every change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        dialog.searchKeyword = newText;
        dialog.filterCars();
        // True marks the change as handled.
        return true;
    }
}
