/*
 * Sets the search view's query and close callbacks in its constructor and passes each one to every
 * registered SearchListener. A submit hands the query to onSearch, a change to empty text calls
 * onClear, and closing calls onCancel. Listeners are added straight to the public list.
 */
package com.syvilio.tabscanap.widget.hardcustom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.SearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * A search field that tells its listeners when a search is submitted, the text is cleared, or the
 * field is closed.
 */
public class ESearchView extends SearchView {
    public final List<SearchListener> listeners = new ArrayList<>();

    public ESearchView(Context context) {
        this(context, null);
    }

    public ESearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnQueryTextListener(new OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Loops over a copy, so a listener may add or remove listeners while being
                // notified without breaking the iteration.
                for (SearchListener listener : new ArrayList<>(listeners)) {
                    listener.onSearch(query);
                }
                // Returning false lets the SearchView also run its default submit action.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only an empty or null text is reported; other edits pass silently.
                if (TextUtils.isEmpty(newText)) {
                    for (SearchListener listener : new ArrayList<>(listeners)) {
                        listener.onClear();
                    }
                }
                return false;
            }
        });
        setOnCloseListener(() -> {
            for (SearchListener listener : new ArrayList<>(listeners)) {
                listener.onCancel();
            }
            // False keeps the view's default close behaviour of clearing and collapsing the field.
            return false;
        });
    }

    public void setQueryText(String text) {
        // Passing false sets the text without submitting, so no onSearch follows; an empty text
        // still goes through onQueryTextChange and reaches onClear.
        setQuery(text, false);
    }

    public abstract static class SearchListener {
        public abstract void onSearch(String text);

        public abstract void onClear();

        public abstract void onCancel();
    }
}
