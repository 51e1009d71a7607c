/*
 * Connects A1BluetoothFragment to its layout. It finds the list and the search hint by id and
 * stores them in the fragment, then forwards list item clicks to onItemClick and close_diag clicks
 * to onViewClicked.
 */
package com.syvilio.tabscanap.fragment.obdgo;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.syvilio.tabscanobdpro.R;

import butterknife.internal.Utils;

public class A1BluetoothFragment_ViewBinding implements Unbinder {

    @UiThread
    public A1BluetoothFragment_ViewBinding(final A1BluetoothFragment target, View source) {
        View view;
        // findRequiredView throws with this description text when the id is absent from the
        // inflated view, so every id bound here must exist in it.
        view = Utils.findRequiredView(source, R.id.blue_list, "field 'blueList' and method 'onItemClick'");
        target.blueList = Utils.castView(view, R.id.blue_list, "field 'blueList'", ListView.class);
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onItemClick(parent, itemView, position, id);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_hint, "field 'searchHint'");
        target.searchHint = Utils.castView(view, R.id.search_hint, "field 'searchHint'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.close_diag, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Releases nothing: the fields and listeners stay set after unbind.
     */
    @Override
    public void unbind() {
    }

}
