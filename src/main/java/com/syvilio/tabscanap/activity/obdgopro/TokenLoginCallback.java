/*
 * Handles the result of the splash screen's background login. Success stores the id token with a
 * "Bearer " prefix and marks the user logged in. Failure clears the saved password, so the next
 * splash launch skips the retry.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import com.syvilio.tabscanap.bean.net.Token;
import com.syvilio.tabscanap.util.UserUtils;

import callback.RequestCallback;

public final class TokenLoginCallback extends RequestCallback {

    @Override
    public final void onLoginFailed(int errCode, String errMsg, String message) {
        UserUtils.setPassword("");
    }

    @Override
    public final void onLoginSuccess(Object data, String message) {
        Token token = (Token) data;
        UserUtils.setToken("Bearer " + token.getId_token());
        UserUtils.setLoggedIn(true);
    }
}
