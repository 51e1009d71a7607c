package app.callback;

import com.blankj.utilcode.util.SPUtils;
import com.syvilio.tabscanap.activity.BaseActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProMainActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProWelcomeActivity;

/**
 * Deferred step on an activity; kind selects the step. Kind 4 leaves the splash: the welcome
 * pages on the first run (SharedPreferences is_first_enter_app, true until the welcome screen
 * stores false), the main screen afterwards.
 */
public final class ActivityCallback implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // The find-password countdown ended: the code may be asked for again.
                com.syvilio.tabscanap.activity.obdgopro.ProFindPwdActivity.resetCodeButton(
                        (com.syvilio.tabscanap.activity.obdgopro.ProFindPwdActivity) target);
                return;
            case 4: {
                BaseActivity activity = (BaseActivity) target;
                if (SPUtils.getInstance().getBoolean("is_first_enter_app", true)) {
                    activity.openActivitySingleTop(ProWelcomeActivity.class, true);
                } else {
                    activity.openActivitySingleTop(ProMainActivity.class, true);
                }
                return;
            }
            default:
                return;
        }
    }
}
