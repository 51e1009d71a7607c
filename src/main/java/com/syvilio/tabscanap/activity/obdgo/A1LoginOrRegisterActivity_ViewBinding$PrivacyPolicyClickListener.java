/*
 * Forwards taps on the privacy-policy control to the login-or-register activity;
 * DebouncingOnClickListener passes only the first of several quick taps through to doClick.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Hands a click to the login-or-register screen's onPrivacyPolicyClicked. */
public final class A1LoginOrRegisterActivity_ViewBinding$PrivacyPolicyClickListener extends DebouncingOnClickListener {
    public final A1LoginOrRegisterActivity target;

    public A1LoginOrRegisterActivity_ViewBinding$PrivacyPolicyClickListener(A1LoginOrRegisterActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onPrivacyPolicyClicked();
    }
}
