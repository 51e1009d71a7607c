/*
 * Handles a fetched user: if the account screen is still open, fields from the user's extra block
 * are copied onto the top-level user, the user is saved through UserUtils, and the screen is asked
 * to refresh its user details.
 */
package app.callback;

import com.syvilio.tabscanap.activity.normal.AccountActivity;
import com.syvilio.tabscanap.bean.net.User;
import com.syvilio.tabscanap.util.UserUtils;

import callback.RequestCallback;

public final class AccountUserCallback extends RequestCallback {
    public final AccountActivity activity;

    public AccountUserCallback(AccountActivity accountActivity) {
        this.activity = accountActivity;
    }

    @Override
    public final void onSuccess(Object obj, String str) {
        User user = (User) obj;
        // A finishing screen gets nothing, and the user is not saved either.
        if (!this.activity.isFinishing()) {
            if (user.getExtra() != null) {
                user.setPhone(user.getExtra().getPhone());
                user.setNickName(user.getExtra().getNickName());
                if (user.getExtra().getUser() != null) {
                    user.setImageUrl(user.getExtra().getUser().getImageUrl());
                }
            }
            UserUtils.saveUser(user);
            this.activity.refreshUserInfo();
        }
    }
}
