/*
 * Handles a login request's result for an ExternalActivity. Success saves the token and
 * credentials, marks the user logged in and opens the chosen target. Failure clears the saved
 * password.
 */
package app.click;

import com.syvilio.tabscanap.activity.ExternalActivity;
import com.syvilio.tabscanap.bean.net.Token;
import com.syvilio.tabscanap.util.UserUtils;

import app.common.util.CommonUtils;

import callback.RequestCallback;

public final class LoginCallback extends RequestCallback {
    public final ExternalActivity activity;
    public final String targetClass;

    @Override
    public final void onLoginFailed(int code, String msg, String data) {
        // The error code, message and data are not used; only the password is cleared and the
        // dialog dismissed.
        UserUtils.setPassword("");
        this.activity.dismissDialog();
    }

    @Override
    public final void onLoginSuccess(Object result, String msg) {
        Token token = (Token) result;
        // Saved with the "Bearer " prefix, so the stored token can be used as an Authorization
        // header value as it is.
        UserUtils.setToken("Bearer " + token.getId_token());
        ExternalActivity externalActivity = this.activity;
        UserUtils.setAccount(externalActivity.account);
        UserUtils.setPassword(externalActivity.password);
        UserUtils.setLoggedIn(true);
        CommonUtils.fetchAccountInfo();
        // Starts the target only after the token, account, password and logged-in flag have been
        // saved.
        externalActivity.startTarget(this.targetClass);
    }

    public LoginCallback(ExternalActivity externalActivity, String targetClass) {
        super();
        this.activity = externalActivity;
        this.targetClass = targetClass;
    }
}
