/*
 * Connects A1SettingActivity's fields and click handlers to the inflated layout, after the parent
 * binder has run. Each bound field is assigned by looking up its id and casting it to the declared
 * widget type; Utils.findRequiredView fails at once if an id is missing from the layout.
 * setting_bt gets both a click listener and a long-click listener. Five other rows share the
 * forwarding to onViewClicked, which tells them apart by view id.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.syvilio.tabscanobdpro.R;

import butterknife.internal.Utils;

public class A1SettingActivity_ViewBinding extends A1BaseActivity_ViewBinding {

    @UiThread
    public A1SettingActivity_ViewBinding(A1SettingActivity activity, View source) {
        super(activity, source);
        // The description strings are used only in the error message when a lookup or a cast
        // fails.
        activity.unitLayout = Utils.castView(Utils.findRequiredView(source, R.id.unit_lay, "field 'unitLayout'"), R.id.unit_lay, "field 'unitLayout'", LinearLayout.class);
        activity.statusBt = Utils.castView(Utils.findRequiredView(source, R.id.status_bt, "field 'statusBt'"), R.id.status_bt, "field 'statusBt'", TextView.class);
        activity.statusSearch = Utils.castView(Utils.findRequiredView(source, R.id.status_search, "field 'statusSearch'"), R.id.status_search, "field 'statusSearch'", TextView.class);
        activity.unitME = Utils.castView(Utils.findRequiredView(source, R.id.unit_me, "field 'unitME'"), R.id.unit_me, "field 'unitME'", TextView.class);
        activity.unitEN = Utils.castView(Utils.findRequiredView(source, R.id.unit_en, "field 'unitEN'"), R.id.unit_en, "field 'unitEN'", TextView.class);
        View view;
        // One lookup serves both listeners, because setting_bt is bound to onViewClicked and to
        // clearBt.
        view = Utils.findRequiredView(source, R.id.setting_bt, "method 'onViewClicked' and method 'clearBt'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // The long-click result is passed back unchanged, so the false from clearBt means the
        // event is not consumed.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return activity.clearBt(v);
            }
        });
        // Each remaining row passes its own view along, so onViewClicked can switch on getId(). A
        // new row must be listed both here and in that switch.
        Utils.findRequiredView(source, R.id.setting_unit, "method 'onViewClicked'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onViewClicked(v);
            }
        });
        Utils.findRequiredView(source, R.id.setting_search, "method 'onViewClicked'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onViewClicked(v);
            }
        });
        Utils.findRequiredView(source, R.id.setting_about, "method 'onViewClicked'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onViewClicked(v);
            }
        });
        Utils.findRequiredView(source, R.id.setting_update, "method 'onViewClicked'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onViewClicked(v);
            }
        });
        Utils.findRequiredView(source, R.id.setting_analyze, "method 'onViewClicked'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }
}
