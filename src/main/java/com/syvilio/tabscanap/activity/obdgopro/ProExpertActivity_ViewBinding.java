/*
 * Butter Knife binding for ProExpertActivity. It looks up bottom_fun and discount_hint in the
 * inflated view, stores them in the activity's fields, and routes clicks on bottom_fun to
 * toProgram with the clicked view. Both lookups are required, so a layout missing either id fails
 * when the binding is created.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.syvilio.tabscanap.activity.obdgo.A1BaseActivity_ViewBinding;
import com.syvilio.tabscanobdpro.R;

public class ProExpertActivity_ViewBinding extends A1BaseActivity_ViewBinding {

    @UiThread
    public ProExpertActivity_ViewBinding(final ProExpertActivity target, View source) {
        super(target, source);
        View view;

        view = Utils.findRequiredView(source, R.id.bottom_fun, "field 'bottomBtn' and method 'toProgram'");
        target.bottomBtn = Utils.findRequiredViewAsType(view, R.id.bottom_fun, "field 'bottomBtn'", TextView.class);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.toProgram(v);
            }
        });

        target.discountHint = Utils.findRequiredViewAsType(
                Utils.findRequiredView(source, R.id.discount_hint, "field 'discountHint'"),
                R.id.discount_hint, "field 'discountHint'", TextView.class);
    }
}
