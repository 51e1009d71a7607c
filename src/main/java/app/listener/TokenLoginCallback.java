/*
 * Records the outcome of a token login. On success the id token is saved as a Bearer authorization
 * and the user is marked logged in, and on error the stored login info is overwritten with an
 * empty string.
 */
package app.listener;

import com.syvilio.tabscanap.bean.net.Token;
import com.syvilio.tabscanap.util.UserUtils;

import callback.RequestCallback;

public final class TokenLoginCallback extends RequestCallback {

    @Override
    public void onSuccess(Object result, String tag) {
        UserUtils.setAuthorization("Bearer " + ((Token) result).getId_token());
        UserUtils.setLoggedIn(true);
    }

    @Override
    public void onError(int code, String msg, String originalMsg) {
        UserUtils.setLoginInfo("");
    }
}
