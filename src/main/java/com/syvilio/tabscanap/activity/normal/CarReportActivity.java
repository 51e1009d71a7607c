package com.syvilio.tabscanap.activity.normal;

import android.widget.TextView;

import com.syvilio.tabscanap.activity.BaseActivity;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

/** Report list of the normal version, opened from the mine tab and the home tab's "see more". */
public class CarReportActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.act_versions_plain;
    }

    @Override
    public final void initViews() {
        initTitleBar(ResUtils.getString(R.string.versions_report), false);
    }
}
