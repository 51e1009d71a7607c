/*
 * Takes the fetched user and lifts phone, nickname and, when a nested user exists, the image URL
 * from its extra section onto its top-level fields. It then makes this the activity's current
 * user, saves it through UserUtils and redraws. Nothing happens once the activity is finishing.
 */
package app.listener;

import com.syvilio.tabscanap.activity.obdgo.A1PersonalActivity;
import com.syvilio.tabscanap.bean.net.User;
import com.syvilio.tabscanap.util.UserUtils;

import callback.RequestCallback;

public final class UserInfoCallback extends RequestCallback {

    public final A1PersonalActivity activity;

    public UserInfoCallback(A1PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result, String tag) {
        User data = (User) result;
        if (!activity.isFinishing()) {
            if (data.getExtra() != null) {
                data.setPhone(data.getExtra().getPhone());
                data.setNickName(data.getExtra().getNickName());
                if (data.getExtra().getUser() != null) {
                    data.setImageUrl(data.getExtra().getUser().getImageUrl());
                }
            }
            activity.user = data;
            UserUtils.saveUser(data);
            activity.showUserInfo();
        }
    }
}
