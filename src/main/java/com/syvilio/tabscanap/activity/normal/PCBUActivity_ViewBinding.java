/*
 * Looks up each annotated view in PCBUActivity's layout, casts it to the field's type and wires
 * clicks to the activity's handlers, so the fields can be used once the constructor returns. A
 * view that is missing from the layout or has the wrong type makes the lookup fail, so no field is
 * left null. The search icon is both stored and wired. The delete button and every keypad key only
 * forward their clicks. unbind does nothing, so fields and listeners stay attached after it is
 * called.
 */
package com.syvilio.tabscanap.activity.normal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvilio.tabscanobdpro.R;

public class PCBUActivity_ViewBinding implements Unbinder {
    @UiThread
    public PCBUActivity_ViewBinding(PCBUActivity target, View source) {
        target.pcbuEdt = Utils.castView(Utils.findRequiredView(source, R.id.pcbu_edt, "field 'pcbuEdt'"), R.id.pcbu_edt, "field 'pcbuEdt'", EditText.class);
        target.searchResult = Utils.castView(Utils.findRequiredView(source, R.id.search_result, "field 'searchResult'"), R.id.search_result, "field 'searchResult'", TextView.class);
        // The search icon is looked up once and used for both the field and the click listener.
        View searchView = Utils.findRequiredView(source, R.id.pcbu_search_iv, "field 'pcbuSearchIv' and method 'onSearchClick'");
        target.pcbuSearchIv = Utils.castView(searchView, R.id.pcbu_search_iv, "field 'pcbuSearchIv'", ImageView.class);
        searchView.setOnClickListener(v -> target.onSearchClick(v));
        target.pcPcbuView = Utils.castView(Utils.findRequiredView(source, R.id.pc_pcbu_view, "field 'pcPcbuView'"), R.id.pc_pcbu_view, "field 'pcPcbuView'", LinearLayout.class);
        target.pc0123View = Utils.castView(Utils.findRequiredView(source, R.id.pc_0123_view, "field 'pc0123View'"), R.id.pc_0123_view, "field 'pc0123View'", LinearLayout.class);
        target.pcOthView = Utils.castView(Utils.findRequiredView(source, R.id.pc_oth_view, "field 'pcOthView'"), R.id.pc_oth_view, "field 'pcOthView'", LinearLayout.class);
        // The delete button has no field; only its click is bound.
        Utils.findRequiredView(source, R.id.pcbu_del_iv, "method 'onDelClick'").setOnClickListener(v -> target.onDelClick(v));
        // All keypad keys go to one handler, which tells them apart by view id, so a new key needs
        // a line here and a case in onViewClicked.
        Utils.findRequiredView(source, R.id.pc_p, "method 'onViewClicked'").setOnClickListener(v -> target.onViewClicked(v));
        Utils.findRequiredView(source, R.id.pc_c, "method 'onViewClicked'").setOnClickListener(v -> target.onViewClicked(v));
        Utils.findRequiredView(source, R.id.pc_b, "method 'onViewClicked'").setOnClickListener(v -> target.onViewClicked(v));
        Utils.findRequiredView(source, R.id.pc_u, "method 'onViewClicked'").setOnClickListener(v -> target.onViewClicked(v));
        Utils.findRequiredView(source, R.id.pc_0, "method 'onViewClicked'").setOnClickListener(v -> target.onViewClicked(v));
        Utils.findRequiredView(source, R.id.pc_1, "method 'onViewClicked'").setOnClickListener(v -> target.onViewClicked(v));
        Utils.findRequiredView(source, R.id.pc_2, "method 'onViewClicked'").setOnClickListener(v -> target.onViewClicked(v));
        Utils.findRequiredView(source, R.id.pc_3, "method 'onViewClicked'").setOnClickListener(v -> target.onViewClicked(v));
        Utils.findRequiredView(source, R.id.pc_oth0, "method 'onViewClicked'").setOnClickListener(v -> target.onViewClicked(v));
        Utils.findRequiredView(source, R.id.pc_oth1, "method 'onViewClicked'").setOnClickListener(v -> target.onViewClicked(v));
        Utils.findRequiredView(source, R.id.pc_oth2, "method 'onViewClicked'").setOnClickListener(v -> target.onViewClicked(v));
        Utils.findRequiredView(source, R.id.pc_oth3, "method 'onViewClicked'").setOnClickListener(v -> target.onViewClicked(v));
        Utils.findRequiredView(source, R.id.pc_oth4, "method 'onViewClicked'").setOnClickListener(v -> target.onViewClicked(v));
        Utils.findRequiredView(source, R.id.pc_oth5, "method 'onViewClicked'").setOnClickListener(v -> target.onViewClicked(v));
        Utils.findRequiredView(source, R.id.pc_oth6, "method 'onViewClicked'").setOnClickListener(v -> target.onViewClicked(v));
        Utils.findRequiredView(source, R.id.pc_oth7, "method 'onViewClicked'").setOnClickListener(v -> target.onViewClicked(v));
        Utils.findRequiredView(source, R.id.pc_oth8, "method 'onViewClicked'").setOnClickListener(v -> target.onViewClicked(v));
        Utils.findRequiredView(source, R.id.pc_oth9, "method 'onViewClicked'").setOnClickListener(v -> target.onViewClicked(v));
        Utils.findRequiredView(source, R.id.pc_othA, "method 'onViewClicked'").setOnClickListener(v -> target.onViewClicked(v));
        Utils.findRequiredView(source, R.id.pc_othB, "method 'onViewClicked'").setOnClickListener(v -> target.onViewClicked(v));
        Utils.findRequiredView(source, R.id.pc_othC, "method 'onViewClicked'").setOnClickListener(v -> target.onViewClicked(v));
        Utils.findRequiredView(source, R.id.pc_othD, "method 'onViewClicked'").setOnClickListener(v -> target.onViewClicked(v));
        Utils.findRequiredView(source, R.id.pc_othE, "method 'onViewClicked'").setOnClickListener(v -> target.onViewClicked(v));
        Utils.findRequiredView(source, R.id.pc_othF, "method 'onViewClicked'").setOnClickListener(v -> target.onViewClicked(v));
    }

    /**
     * Nothing is released here: fields keep their views and the listeners stay set.
     */
    @Override
    public void unbind() {
    }
}
