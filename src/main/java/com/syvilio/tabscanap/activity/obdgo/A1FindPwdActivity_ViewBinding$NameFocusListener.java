package com.syvilio.tabscanap.activity.obdgo;

import android.view.View;

/** Hands focus changes of one find-password input to the screen. */
public final class A1FindPwdActivity_ViewBinding$NameFocusListener implements View.OnFocusChangeListener {
    public final A1FindPwdActivity target;

    public A1FindPwdActivity_ViewBinding$NameFocusListener(A1FindPwdActivity target) {
        this.target = target;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        target.editFocusChange(v, hasFocus);
    }
}
