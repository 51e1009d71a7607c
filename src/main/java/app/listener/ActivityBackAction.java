/*
 * Forwards a back action to one of three activities, chosen by the integer type given at
 * construction, by casting the stored activity and calling its onBackPressed. Type 1 targets the
 * confirm-order screen, type 0 the disclaimers screen, and any other value the nickname-change
 * screen.
 */
package app.listener;

import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.activity.obdgo.A1DisclaimersActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProConfirmOrderActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProNickNameChangeActivity;

import listener.ActivityAction;

public final class ActivityBackAction implements ActivityAction {
    public final int type;
    public final BaseWithLayoutActivity activity;

    public ActivityBackAction(BaseWithLayoutActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        // The default label sits before case 0 but still catches only values other than 0 and 1. A
        // type that doesn't match the stored activity's real class throws ClassCastException at
        // the cast.
        switch (this.type) {
            case 1:
                ProConfirmOrderActivity proConfirmOrderActivity = (ProConfirmOrderActivity) this.activity;
                proConfirmOrderActivity.onBackPressed();
                return;
            default:
                ProNickNameChangeActivity proNickNameChangeActivity = (ProNickNameChangeActivity) this.activity;
                int nickNameMarker = ProNickNameChangeActivity.DEFAULT_CODE;
                proNickNameChangeActivity.onBackPressed();
                return;
            case 0:
                A1DisclaimersActivity a1DisclaimersActivity = (A1DisclaimersActivity) this.activity;
                int disclaimersMarker = A1DisclaimersActivity.DEFAULT_VALUE;
                a1DisclaimersActivity.onBackPressed();
                return;
        }
    }
}
