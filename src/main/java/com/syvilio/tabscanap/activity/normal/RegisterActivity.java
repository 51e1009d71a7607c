/*
 * Registration screen: it uses the act_versions_plain layout and sets a title bar with the
 * versions_register string. initTitleBar receives false as its second argument.
 */
package com.syvilio.tabscanap.activity.normal;

import android.widget.TextView;

import com.syvilio.tabscanap.activity.BaseActivity;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

/** Registration, opened from the login page. */
public class RegisterActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.act_versions_plain;
    }

    @Override
    public final void initViews() {
        initTitleBar(ResUtils.getString(R.string.versions_register), false);
    }
}
