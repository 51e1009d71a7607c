/*
 * Forwards taps on the code control to the find-password activity; the debouncing base class lets
 * only the first of several quick taps through to doClick.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Hands a click to the find-password screen's onFineCodeClick. */
public final class A1FindPwdActivity_ViewBinding$CodeClickListener extends DebouncingOnClickListener {
    public final A1FindPwdActivity target;

    public A1FindPwdActivity_ViewBinding$CodeClickListener(A1FindPwdActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onFineCodeClick();
    }
}
