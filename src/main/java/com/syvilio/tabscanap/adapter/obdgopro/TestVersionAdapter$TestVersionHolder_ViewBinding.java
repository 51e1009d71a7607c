package com.syvilio.tabscanap.adapter.obdgopro;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import binding.ViewUtils;

import butterknife.Unbinder;

import com.syvilio.tabscanobdpro.R;

public class TestVersionAdapter$TestVersionHolder_ViewBinding implements Unbinder {
    @UiThread
    public TestVersionAdapter$TestVersionHolder_ViewBinding(TestVersionAdapter.TestVersionHolder target, View source) {
        target.diagName = ViewUtils.castView(ViewUtils.findRequiredView(source, R.id.diag_name, "field 'diagName'"), R.id.diag_name, "field 'diagName'", TextView.class);
        target.diagVersion = ViewUtils.castView(ViewUtils.findRequiredView(source, R.id.diag_version, "field 'diagVersion'"), R.id.diag_version, "field 'diagVersion'", TextView.class);
        target.delete = ViewUtils.castView(ViewUtils.findRequiredView(source, R.id.delete, "field 'delete'"), R.id.delete, "field 'delete'", TextView.class);
    }

}
