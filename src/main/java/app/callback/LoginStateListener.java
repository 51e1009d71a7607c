package app.callback;

import com.syvilio.tabscanap.activity.normal.LoginActivity;

/**
 * The login page's first-run guide: while it shows, the back key is held (status 1); once it is
 * closed, a successful login goes on to the VCI page (status 2).
 */
public final class LoginStateListener implements x.b_2 {
    public final LoginActivity activity;

    public LoginStateListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.loginStatus = 1;
    }

    @Override
    public void b() {
        activity.loginStatus = 2;
    }
}
