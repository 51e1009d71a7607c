/*
 * Acts on the permission result for an update download. Granted hides the button row and starts
 * downloading the latest version; denied shows a toast and finishes the activity held as
 * latestActivity.
 */
package app.callback;

import android.view.View;

import com.syvilio.tabscanap.activity.normal.SplashActivity;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.ResultObserver;
import com.syvilio.tabscanobdpro.R;

public final class SplashPermissionCallback extends ResultObserver {

    public final SplashActivity activity;

    public SplashPermissionCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(final Object o) {
        if ((Boolean) o) {
            activity.updateBinding.buttonLayout.setVisibility(View.GONE);
            activity.downloadUpdate(activity.latestVersion);
        } else {
            ResUtils.showToast(R.string.permission_error_msg1);
            ResUtils.finishActivity(activity.latestActivity);
        }
    }
}
