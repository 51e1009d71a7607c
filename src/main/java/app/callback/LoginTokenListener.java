package app.callback;

import android.view.View;

import com.syvilio.tabscanap.activity.normal.LoginActivity;
import com.syvilio.tabscanap.util.ResUtils;

/** The login guide's page is up: the soft keyboard is put away so it does not cover the guide. */
public final class LoginTokenListener implements x.c_2 {
    public final LoginActivity activity;

    public LoginTokenListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view, com.app.hubert.guide.core.a_2 controller) {
        ResUtils.hideKeyboard(activity);
    }
}
