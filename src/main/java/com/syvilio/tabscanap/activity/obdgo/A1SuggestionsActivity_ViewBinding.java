/*
 * Binds A1SuggestionsActivity after the base binder has run. toGoogleLayout is found by id and
 * cast to LinearLayout, and the two link buttons get click listeners that call onToAmazonClicked
 * and onToGoogleClicked with no view argument. A missing id fails at bind time through
 * Utils.findRequiredView.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import com.syvilio.tabscanobdpro.R;

import butterknife.internal.Utils;

public class A1SuggestionsActivity_ViewBinding extends A1BaseActivity_ViewBinding {

    @UiThread
    public A1SuggestionsActivity_ViewBinding(A1SuggestionsActivity activity, View source) {
        super(activity, source);
        activity.toGoogleLayout = Utils.castView(Utils.findRequiredView(source, R.id.to_google_layout, "field 'toGoogleLayout'"), R.id.to_google_layout, "field 'toGoogleLayout'", LinearLayout.class);
        Utils.findRequiredView(source, R.id.to_amazon, "method 'onToAmazonClicked'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onToAmazonClicked();
            }
        });
        Utils.findRequiredView(source, R.id.to_google, "method 'onToGoogleClicked'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onToGoogleClicked();
            }
        });
    }
}
