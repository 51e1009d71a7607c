/*
 * Wraps an already inflated title layout and exposes its root and its AppTitleBar; it does not
 * implement ViewBinding and offers only bind.
 */
package com.syvilio.tabscanap.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.syvilio.tabscanap.widget.hardcustom.AppTitleBar;
import com.syvilio.tabscanobdpro.R;

/**
 * Binding of layout_app_title: the title bar of a screen.
 */
public final class LayoutAppTitleBinding {
    @NonNull
    public final View root;
    @NonNull
    public final AppTitleBar titleBar;

    private LayoutAppTitleBinding(@NonNull View root) {
        this.root = root;
        // The title bar is looked up by id, so it is null when the given root lacks that view.
        titleBar = root.findViewById(R.id.title_bar);
    }

    @NonNull
    public static LayoutAppTitleBinding bind(@NonNull View root) {
        return new LayoutAppTitleBinding(root);
    }
}
