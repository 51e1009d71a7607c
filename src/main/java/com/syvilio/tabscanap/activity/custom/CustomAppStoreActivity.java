/*
 * A plain screen on the shared single-text layout. initViews only sets the title bar from the
 * app-store string and passes false as the second argument.
 */
package com.syvilio.tabscanap.activity.custom;

import android.widget.TextView;

import com.syvilio.tabscanap.activity.BaseActivity;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

/** App store of the normal version's market tab. */
public class CustomAppStoreActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.act_versions_plain;
    }

    @Override
    public final void initViews() {
        initTitleBar(ResUtils.getString(R.string.versions_app_store), false);
    }
}
