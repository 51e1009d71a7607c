/*
 * On success, copies only the returned image URL into the personal activity's current user and
 * redraws the user info, leaving the user's other fields unchanged. Errors go to the base
 * handling. activity.user must already be set.
 */
package app.listener;

import com.syvilio.tabscanap.activity.obdgo.A1PersonalActivity;
import com.syvilio.tabscanap.bean.net.User;
import com.syvilio.tabscanap.util.AppConstants;

import callback.RequestCallback;

public final class UserAvatarCallback extends RequestCallback {

    public final A1PersonalActivity activity;

    public UserAvatarCallback(A1PersonalActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        int debugLevel = AppConstants.debugLevel;
    }

    @Override
    public void onSuccess(Object result, String tag) {
        User data = (User) result;
        activity.user.setImageUrl(data.getImageUrl());
        activity.showUserInfo();
    }
}
