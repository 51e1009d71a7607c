/*
 * Copies focus on the login input into the selected state of its input layout, so that layout's
 * selected styling follows the field's focus.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.view.View;

public final class LoginFocusListener implements View.OnFocusChangeListener {
    public final ProLoginActivity activity;

    public LoginFocusListener(ProLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean focusing) {
        activity.binding.inputLayout.setSelected(focusing);
    }
}
