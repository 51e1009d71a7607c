/*
 * View binding for the technician main page: it inflates the layout detached, finds the brand
 * list, and wraps the title bar in a small nested holder that the settings page reuses for its own
 * title.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvilio.tabscanap.widget.hardcustom.AppTitleBar;
import com.syvilio.tabscanobdpro.R;

/** Binding of act_tech_main: the title bar and the brand list. */
public final class ActTechMainBinding implements ViewBinding {
    /** The included title layout. */
    public static final class TitleLayout {
        @NonNull
        public final AppTitleBar titleBar;

        public TitleLayout(@NonNull View root) {
            // Searches the whole tree it is given, so passing a page root finds the title bar even
            // inside an include.
            titleBar = root.findViewById(R.id.title_bar);
        }
    }

    @NonNull
    private final View root;
    @NonNull
    public final TitleLayout titleLayout;
    @NonNull
    public final RecyclerView brandList;

    private ActTechMainBinding(@NonNull View root) {
        this.root = root;
        // The title holder is built from the page root, not from an include's root.
        titleLayout = new TitleLayout(root);
        brandList = root.findViewById(R.id.brand_list);
    }

    @NonNull
    public static ActTechMainBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActTechMainBinding(inflater.inflate(R.layout.act_tech_main, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
