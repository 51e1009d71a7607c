/*
 * Binds TestVersionHolder's three TextView fields to the views with ids diag_name, diag_version
 * and delete through ButterKnife's Utils. Utils fails with a message naming the field when a view
 * is missing or has another type. unbind does nothing.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.syvilio.tabscanobdpro.R;

public class TestVersionAdapter$TestVersionHolder_ViewBinding implements Unbinder {
    @UiThread
    public TestVersionAdapter$TestVersionHolder_ViewBinding(TestVersionAdapter.TestVersionHolder target, View source) {
        target.diagName = Utils.castView(Utils.findRequiredView(source, R.id.diag_name, "field 'diagName'"), R.id.diag_name, "field 'diagName'", TextView.class);
        target.diagVersion = Utils.castView(Utils.findRequiredView(source, R.id.diag_version, "field 'diagVersion'"), R.id.diag_version, "field 'diagVersion'", TextView.class);
        target.delete = Utils.castView(Utils.findRequiredView(source, R.id.delete, "field 'delete'"), R.id.delete, "field 'delete'", TextView.class);
    }

    /**
     * After unbind, the fields still point at their views.
     */
    @Override
    public void unbind() {
    }
}
