/*
 * Oil query screen: it uses the act_versions_plain layout and sets a title bar with the
 * versions_oil string. initTitleBar receives false as its second argument.
 */
package com.syvilio.tabscanap.activity.normal;

import android.widget.TextView;

import com.syvilio.tabscanap.activity.BaseActivity;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

/** Oil query page, opened after login with login_extra 2. */
public class OilQueryActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.act_versions_plain;
    }

    @Override
    public final void initViews() {
        initTitleBar(ResUtils.getString(R.string.versions_oil), false);
    }
}
