package app.callback;

import com.syvilio.tabscanap.activity.normal.LoginActivity;

import app.listener.GuideListener;

/**
 * Closes the guide overlay when its action is taken.
 */
public final class LoginTokenListener implements GuideListener {
    public final LoginActivity activity;

    public LoginTokenListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onAction() {
        this.activity.guideHelper.dismiss();
    }
}
