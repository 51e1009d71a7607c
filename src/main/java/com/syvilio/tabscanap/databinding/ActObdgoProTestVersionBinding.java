/*
 * View binding for the test-version page: it inflates the layout and looks up the included header,
 * a pull-to-refresh wrapper and the list once at construction, so callers reach them as fields
 * instead of searching the tree.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.syvilio.tabscanobdpro.R;

/** Binding of act_obdgo_pro_test_version. */
public final class ActObdgoProTestVersionBinding implements ViewBinding {
    private final View root;
    public final LayoutHeaderNormalObdgoBinding header;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    private ActObdgoProTestVersionBinding(View root) {
        this.root = root;
        // The header is an included layout, so its own binding is built from the include's root
        // view.
        header = LayoutHeaderNormalObdgoBinding.bind(root.findViewById(R.id.header));
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static ActObdgoProTestVersionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it; attaching happens
        // below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.act_obdgo_pro_test_version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActObdgoProTestVersionBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
