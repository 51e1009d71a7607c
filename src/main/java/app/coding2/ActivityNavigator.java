/*
 * Sends the user to another screen: to login when no user is logged in, to the device connect
 * screen when the VCI status reads zero, or to any given activity. Each method starts the activity
 * from the application context. The boolean results let callers stop their own flow once a
 * redirect has been launched.
 */
package app.coding2;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.syvilio.tabscanap.activity.obdgo.A1OBDConnectActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProLoginActivity;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.util.UserUtils;

import config.AppState;

public final class ActivityNavigator {

    /**
     * @return true if redirected to login
     */
    public static boolean navigateToLoginIfNeeded() {
        // When a user is logged in this returns false with no side effect, so the caller carries
        // on.
        if (!UserUtils.isLoggedIn()) {
            Intent intent = new Intent();
            // An activity started from the application context rather than from an Activity needs
            // a new-task flag, or Android refuses to start it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String appId = AppState.appId;
            intent.setClass(Utils.getApp(), ProLoginActivity.class);
            Utils.getApp().startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * @return true if redirected to connect
     */
    public static boolean startConnectIfDisconnected() {
        // Only a status of exactly zero counts as disconnected; any other value returns false
        // without a redirect.
        if (JNIConstant.VciStatus == 0) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String appId = AppState.appId;
            intent.setClass(Utils.getApp(), A1OBDConnectActivity.class);
            Utils.getApp().startActivity(intent);
            return true;
        }
        return false;
    }

    public static void launchActivity(Class<? extends Activity> activity) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(Utils.getApp(), activity);
        Utils.getApp().startActivity(intent);
    }
}
