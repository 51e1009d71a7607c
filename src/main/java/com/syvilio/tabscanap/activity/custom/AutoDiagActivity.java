package com.syvilio.tabscanap.activity.custom;

import android.widget.TextView;

import com.syvilio.tabscanap.activity.BaseActivity;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

/** Automatic diagnosis, opened after login with login_extra 3. */
public class AutoDiagActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.act_versions_plain;
    }

    @Override
    public final void initViews() {
        initTitleBar(ResUtils.getString(R.string.versions_auto_diag), false);
    }
}
