/*
 * On the listener's single action, the login activity's guideHelper is dismissed and nothing else
 * is changed.
 */
package app.callback;

import com.syvilio.tabscanap.activity.normal.LoginActivity;

import app.listener.GuideListener;

public final class LoginTokenListenerAlt implements GuideListener {
    public final LoginActivity activity;

    public LoginTokenListenerAlt(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onAction() {
        this.activity.guideHelper.dismiss();
    }
}
