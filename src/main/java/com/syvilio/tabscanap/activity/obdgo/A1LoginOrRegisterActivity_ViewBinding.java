/*
 * Binds the bottom bar of the login-or-register screen as a field and attaches click listeners to
 * the privacy policy and disclaimers views, after the base binding has run. Neither clickable view
 * is stored on the target. A missing id or a bottom bar that is not a LinearLayout makes the
 * binding throw.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import com.syvilio.tabscanobdpro.R;

import butterknife.internal.Utils;

public class A1LoginOrRegisterActivity_ViewBinding extends A1BaseActivity_ViewBinding {
  @UiThread
  public A1LoginOrRegisterActivity_ViewBinding(final A1LoginOrRegisterActivity target,
      View source) {
    super(target, source);

    View view;
    target.bottomLay = Utils.castView(Utils.findRequiredView(source, R.id.bottom_lay, "field 'bottomLay'"), R.id.bottom_lay, "field 'bottomLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'onPrivacyPolicyClicked'");
    view.setOnClickListener(new A1LoginOrRegisterActivity_ViewBinding$PrivacyPolicyClickListener(target));
    view = Utils.findRequiredView(source, R.id.disclaimers, "method 'onDisclaimersClicked'");
    view.setOnClickListener(new A1LoginOrRegisterActivity_ViewBinding$DisclaimersClickListener(target));
  }
}
