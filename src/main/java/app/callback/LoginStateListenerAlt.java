/*
 * Records a state change on the login activity: onEnabled sets loginStatus to 1 and onDisabled
 * sets it to 2, with no other effect.
 */
package app.callback;

import com.syvilio.tabscanap.activity.normal.LoginActivity;

import app.listener.StateListener;

public final class LoginStateListenerAlt implements StateListener {
    public final LoginActivity activity;

    public LoginStateListenerAlt(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onEnabled() {
        this.activity.loginStatus = 1;
    }

    @Override
    public final void onDisabled() {
        this.activity.loginStatus = 2;
    }
}
