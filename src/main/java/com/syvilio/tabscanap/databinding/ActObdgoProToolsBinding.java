/*
 * View binding for the tools page: it inflates the layout, optionally attaches it, and resolves
 * the included header and the list once so callers can use them as fields.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvilio.tabscanobdpro.R;

/** Binding of act_obdgo_pro_tools. */
public final class ActObdgoProToolsBinding implements ViewBinding {
    private final View root;
    public final LayoutHeaderNormalObdgoBinding header;
    public final RecyclerView recyclerView;

    private ActObdgoProToolsBinding(View root) {
        this.root = root;
        // The header is an include, bound through its own binding class from the include's root.
        header = LayoutHeaderNormalObdgoBinding.bind(root.findViewById(R.id.header));
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static ActObdgoProToolsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_obdgo_pro_tools, parent, false);
        // Added by hand because inflation used attachToRoot false; a true flag needs a non-null
        // parent.
        if (attachToParent) parent.addView(root);
        return new ActObdgoProToolsBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
