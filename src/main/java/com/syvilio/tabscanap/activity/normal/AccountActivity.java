/*
 * Shows the stored user name at once, then asks the backend at api/account for the user with an
 * empty parameter map. The answer goes to AccountUserCallback together with this screen.
 */
package com.syvilio.tabscanap.activity.normal;

import android.widget.TextView;

import com.syvilio.tabscanap.activity.BaseActivity;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

import com.syvilio.tabscanap.util.UserUtils;

/** Account page of the mine tab: the signed-in user's name. */
public class AccountActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.act_versions_plain;
    }

    @Override
    public final void initViews() {
        initTitleBar(ResUtils.getString(R.string.versions_account), false);
        // The name is filled in before the request, so the page shows the stored name while the
        // request runs.
        refreshUserInfo();
        com.xiaomi.push.BackendApi.get("api/account", new java.util.HashMap<>(), com.syvilio.tabscanap.bean.net.User.class, new app.callback.AccountUserCallback(this)).execute();
    }

    public final void refreshUserInfo() {
        ((TextView) findViewById(R.id.plain_text)).setText(UserUtils.getUserName());
    }
}
