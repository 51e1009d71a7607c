/*
 * Connects the splash layout to A1SplashActivity: four update-prompt views are looked up by id and
 * cast into the activity's fields, and the exit and update buttons call onExitClick and
 * onUpBtnClick. The retry button is not bound here, because it lives in the dialog view that
 * initViews inflates separately. This binder implements Unbinder directly instead of extending the
 * base binder, and unbind leaves the fields and listeners as they are.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvilio.tabscanobdpro.R;


public class A1SplashActivity_ViewBinding implements Unbinder {

    @UiThread
    public A1SplashActivity_ViewBinding(A1SplashActivity activity, View source) {
        activity.upVersion = Utils.castView(Utils.findRequiredView(source, R.id.up_version, "field 'upVersion'"), R.id.up_version, "field 'upVersion'", TextView.class);
        activity.upMsg = Utils.castView(Utils.findRequiredView(source, R.id.up_msg, "field 'upMsg'"), R.id.up_msg, "field 'upMsg'", TextView.class);
        activity.upView = Utils.castView(Utils.findRequiredView(source, R.id.up_view, "field 'upView'"), R.id.up_view, "field 'upView'", RelativeLayout.class);
        activity.mUpdateTitle = Utils.castView(Utils.findRequiredView(source, R.id.update_title, "field 'mUpdateTitle'"), R.id.update_title, "field 'mUpdateTitle'", TextView.class);
        // Both handlers take no view argument, so each listener calls its method directly.
        Utils.findRequiredView(source, R.id.exit, "method 'onExitClick'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onExitClick();
            }
        });
        Utils.findRequiredView(source, R.id.up_btn, "method 'onUpBtnClick'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onUpBtnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
