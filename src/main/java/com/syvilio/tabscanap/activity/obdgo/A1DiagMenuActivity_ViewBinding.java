/*
 * Looks up the menu page's search field and list in the inflated layout and assigns them to the
 * activity's fields, after the base binding has done the same for the base class.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.syvilio.tabscanobdpro.R;

/**
 * Binds the engine menu page: its search field and its list.
 */
public class A1DiagMenuActivity_ViewBinding extends A1BaseActivity_ViewBinding {
    @UiThread
    public A1DiagMenuActivity_ViewBinding(final A1DiagMenuActivity target, View source) {
        super(target, source);
        // A missing id, or a view of another class, makes this throw, and the quoted field name
        // appears in the message.
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchView'", SearchView.class);
        target.menuList = Utils.findRequiredViewAsType(source, R.id.menu_list, "field 'menuList'", RecyclerView.class);
    }
}
