/*
 * View binding for the search layout, exposing its one search view. inflate creates the layout and
 * may add it to parent, while bind wraps an existing root; both go through the private
 * constructor, which looks the view up once.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.syvilio.tabscanap.widget.hardcustom.ESearchView;
import com.syvilio.tabscanobdpro.R;

/** Binding of layout_obdgo_search. */
public final class LayoutObdgoSearchBinding implements ViewBinding {
    private final View root;
    public final ESearchView searchView;

    private LayoutObdgoSearchBinding(View root) {
        this.root = root;
        searchView = root.findViewById(R.id.search_view);
    }

    public static LayoutObdgoSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then addView lets parent supply layout params without a double
        // attach; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_obdgo_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LayoutObdgoSearchBinding(root);
    }

    public static LayoutObdgoSearchBinding bind(View root) {
        return new LayoutObdgoSearchBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
