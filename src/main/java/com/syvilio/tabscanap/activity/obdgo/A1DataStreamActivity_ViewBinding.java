/*
 * Finds the expandable list, both op buttons and the search view in the inflated layout and
 * assigns them to the activity's fields, after the base binding. The op1 and op2 views also get
 * click listeners that call onOp1Clicked and onOp2Clicked, matching the @OnClick annotations on
 * those methods. Any required view that is missing or of another type throws during construction,
 * naming the field.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;

import com.syvilio.tabscanobdpro.R;

import butterknife.internal.Utils;

public class A1DataStreamActivity_ViewBinding extends A1BaseActivity_ViewBinding {
    @UiThread
    public A1DataStreamActivity_ViewBinding(A1DataStreamActivity dataStreamActivity, View view) {
        super(dataStreamActivity, view);
        dataStreamActivity.recyclerView = Utils.castView(Utils.findRequiredView(view, R.id.ver_list, "field 'recyclerView'"), R.id.ver_list, "field 'recyclerView'", ExpandableListView.class);
        // The description names both the field and the click method, so a missing op1 view reports
        // both.
        View view1 = Utils.findRequiredView(view, R.id.op1, "field 'opBtn1' and method 'onOp1Clicked'");
        dataStreamActivity.opBtn1 = Utils.castView(view1, R.id.op1, "field 'opBtn1'", TextView.class);
        view1.setOnClickListener(v -> dataStreamActivity.onOp1Clicked());
        View view2 = Utils.findRequiredView(view, R.id.op2, "field 'opBtn2' and method 'onOp2Clicked'");
        dataStreamActivity.opBtn2 = Utils.castView(view2, R.id.op2, "field 'opBtn2'", TextView.class);
        view2.setOnClickListener(v -> dataStreamActivity.onOp2Clicked());
        dataStreamActivity.searchTv = Utils.castView(Utils.findRequiredView(view, R.id.search_tv, "field 'searchTv'"), R.id.search_tv, "field 'searchTv'", SearchView.class);
    }
}
