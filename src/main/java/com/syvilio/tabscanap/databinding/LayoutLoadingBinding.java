/*
 * View binding for the loading layout, wrapping a root that the caller has already inflated or
 * included. bind is the only factory; it stores the root and looks up the loading group and the
 * empty group, which callers show or hide.
 */
package com.syvilio.tabscanap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syvilio.tabscanobdpro.R;

/**
 * Binding of layout_loading: a loading spinner and an empty-state text, each in its own group.
 */
public final class LayoutLoadingBinding implements ViewBinding {
    @NonNull
    public final View loadingRoot;
    @NonNull
    public final View groupLoading;
    @NonNull
    public final View groupEmpty;

    private LayoutLoadingBinding(@NonNull View root) {
        // The root itself, not a child, is what getRoot hands back.
        loadingRoot = root;
        groupLoading = root.findViewById(R.id.group_loading);
        groupEmpty = root.findViewById(R.id.group_empty);
    }

    @NonNull
    public static LayoutLoadingBinding bind(@NonNull View root) {
        return new LayoutLoadingBinding(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return loadingRoot;
    }
}
