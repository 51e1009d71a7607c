/*
 * Wires the views of an AppUpdateActivity from its inflated layout. The constructor looks up six
 * views by id and stores each one, cast to TextView or RelativeLayout, in the activity's fields.
 * It then gives three more views click listeners that all forward to the activity's single
 * onViewClicked method. unbind holds no state and does nothing.
 */
package com.syvilio.tabscanap.activity.normal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvilio.tabscanobdpro.R;


public class AppUpdateActivity_ViewBinding implements Unbinder {

    @UiThread
    public AppUpdateActivity_ViewBinding(AppUpdateActivity appUpdateActivity, View view) {
        // findRequiredView throws if the id is not found under the given view, and castView throws
        // if the view has another type. The quoted text names the field in that error message.
        appUpdateActivity.mTvVerison = Utils.castView(Utils.findRequiredView(view, R.id.tv_verison, "field 'mTvVerison'"), R.id.tv_verison, "field 'mTvVerison'", TextView.class);
        appUpdateActivity.upView = Utils.castView(Utils.findRequiredView(view, R.id.up_view, "field 'upView'"), R.id.up_view, "field 'upView'", RelativeLayout.class);
        appUpdateActivity.upVersion = Utils.castView(Utils.findRequiredView(view, R.id.up_version, "field 'upVersion'"), R.id.up_version, "field 'upVersion'", TextView.class);
        appUpdateActivity.upMsg = Utils.castView(Utils.findRequiredView(view, R.id.up_msg, "field 'upMsg'"), R.id.up_msg, "field 'upMsg'", TextView.class);
        appUpdateActivity.mUpdateTitle = Utils.castView(Utils.findRequiredView(view, R.id.update_title, "field 'mUpdateTitle'"), R.id.update_title, "field 'mUpdateTitle'", TextView.class);
        appUpdateActivity.mSyvilioVersionHint = Utils.castView(Utils.findRequiredView(view, R.id.syvilio_version_hint, "field 'mSyvilioVersionHint'"), R.id.syvilio_version_hint, "field 'mSyvilioVersionHint'", TextView.class);
        // All three ids route to the same onViewClicked, with the clicked view passed as its
        // argument.
        Utils.findRequiredView(view, R.id.rl_check_apk, "method 'onViewClicked'").setOnClickListener(v -> appUpdateActivity.onViewClicked(v));
        Utils.findRequiredView(view, R.id.up_btn, "method 'onViewClicked'").setOnClickListener(v -> appUpdateActivity.onViewClicked(v));
        Utils.findRequiredView(view, R.id.exit, "method 'onViewClicked'").setOnClickListener(v -> appUpdateActivity.onViewClicked(v));
    }

    @Override
    public void unbind() {
    }
}
