/*
 * On a token reply, the bearer header is stored, the user is marked logged in and PayUtils is
 * refreshed; on error, the stored token is emptied.
 */
package app.callback;

import com.syvilio.tabscanap.bean.net.Token;
import com.syvilio.tabscanap.util.PayUtils;
import com.syvilio.tabscanap.util.UserUtils;

import callback.RequestCallback;

public final class TokenCallback extends RequestCallback {
    @Override
    public final void onError(int i, String str, String str2) {
        UserUtils.setToken("");
    }

    @Override
    public final void onSuccess(Object obj, String str) {
        UserUtils.setAuthorization("Bearer " + ((Token) obj).getId_token());
        UserUtils.setLoggedIn(true);
        PayUtils.refresh();
    }
}
