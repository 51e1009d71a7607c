/*
 * LiveData observer in which kind picks the owner and the payload type. Kind 0 handles a User
 * update for the nickname-change screen, and any other kind passes a Vci event to a
 * BaseBindingFragment's onVciEvent.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.syvilio.tabscanap.bean.event.Vci;
import com.syvilio.tabscanap.bean.net.User;
import com.syvilio.tabscanap.fragment.BaseBindingFragment;

public final class ProMultiObserver implements Observer {
    /**
     * 0 means a ProNickNameChangeActivity target with User data; any other value means a
     * BaseBindingFragment target with Vci data.
     */
    public final int kind;
    public final Object target;

    public ProMultiObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object data) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ProNickNameChangeActivity activity = (ProNickNameChangeActivity) target;
                User user = (User) data;
                int i = ProNickNameChangeActivity.DEFAULT_CODE;
                // Loading is hidden on every update. The screen closes only when the requested
                // nickname is non-empty and the user now has exactly that nickname; otherwise it
                // stays open.
                activity.hideLoading();
                if (!TextUtils.isEmpty(activity.nickName)
                        && TextUtils.equals(user.getNickName(), activity.nickName)) {
                    activity.finish();
                }
                return;
            }
            default: {
                BaseBindingFragment fragment = (BaseBindingFragment) target;
                Vci vci = (Vci) data;
                int i = BaseBindingFragment.DEFAULT_FLAG;
                // The payload is forwarded unchanged; the fragment decides how to react.
                fragment.onVciEvent(vci);
                return;
            }
        }
    }
}
