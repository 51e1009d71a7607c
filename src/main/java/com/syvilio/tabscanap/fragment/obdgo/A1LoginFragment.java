/*
 * Login screen fragment that checks the user name and password, hands them to LoginManager and
 * reacts to the result through the LoginContract callbacks. It is registered with LoginManager
 * from onCreateView to onDestroyView. A successful login opens VersionUtils.loginTarget or else
 * the main screen. The other buttons post a fragment switch on EventBus or open password recovery.
 */
package com.syvilio.tabscanap.fragment.obdgo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.syvilio.tabscanap.activity.obdgo.A1FindPwdActivity;
import com.syvilio.tabscanap.activity.obdgo.A1MainActivity;
import com.syvilio.tabscanap.bean.event.ChangeFragment;
import com.syvilio.tabscanap.fragment.BaseFragment;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.VersionUtils;
import com.syvilio.tabscanobdpro.R;

import app.data2.LoginManager;

import org.greenrobot.eventbus.EventBus;

import contract.LoginContract;

public class A1LoginFragment extends BaseFragment implements LoginContract {

    @BindView(R.id.name_layout)
    LinearLayout nameLayout;
    @BindView(R.id.pw_layout)
    LinearLayout pwLayout;
    @BindView(R.id.login_input)
    EditText loginInput;
    @BindView(R.id.password_input)
    EditText passwordInput;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_a1_login;
    }

    @Override
    public final boolean isLoginRequired() {
        return false;
    }

    /**
     * Highlights the surrounding layout while its field has focus by toggling its selected state;
     * views other than the two inputs are ignored.
     */
    @OnFocusChange
    public void editFocusChange(View v, boolean hasFocus) {
        if (v.getId() == R.id.login_input) {
            nameLayout.setSelected(hasFocus);

        } else if (v.getId() == R.id.password_input) {
            pwLayout.setSelected(hasFocus);
        }
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Added before the view is built and removed in onDestroyView, so each view lifetime
        // registers exactly one listener.
        LoginManager.getInstance().addListener(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        LoginManager.getInstance().removeListener(this);

    }

    @OnClick
    public void onToRegisterClicked() {
        // Posts ChangeFragment(1) on the default EventBus, and the subscriber decides what index 1
        // shows.
        EventBus.getDefault().post(new ChangeFragment(1));
    }

    @OnClick
    public void onToForgetClicked() {
        startActivityThenFinish(A1FindPwdActivity.class, false);
    }

    @OnClick
    public void onLoginBtnClicked() {
        // Taps within 500 ms of the previous one are dropped.
        if (ResUtils.isFastClick(500L)) {
            return;
        }

        // Each empty field shows its own tip and stops the login; the name is checked before the
        // password.
        if (ResUtils.isEmptyWithTip(ResUtils.getText(loginInput), ResUtils.getString(R.string.user_unwrite))) {
            return;
        }

        if (ResUtils.isEmptyWithTip(ResUtils.getText(passwordInput), ResUtils.getString(R.string.pwd_unwrite))) {
            return;
        }

        String pwdRegex = ResUtils.getText(passwordInput);
        // Passwords shorter than 6 characters get a toast and stop here: "abc12" (5) is rejected
        // while "abc123" (6) passes.
        if (pwdRegex.length() < 6) {
            ResUtils.showToast(R.string.pwdRegexError);
            return;
        }

        // isLoginBlocked can still veto the attempt after all input checks pass.
        if (ResUtils.isLoginBlocked()) {
            return;
        }

        // The result is reported through the LoginContract callbacks below.
        LoginManager.getInstance().login(ResUtils.getText(loginInput), ResUtils.getText(passwordInput));
    }

    /**
     * Left empty, so a failed login leaves this screen unchanged.
     */
    @Override
    public final void onLoginError(String info) {
    }

    @Override
    public final void onLoginSuccess() {
        // A set VersionUtils.loginTarget takes priority over the main screen.
        Class errorActivity = VersionUtils.loginTarget;
        if (errorActivity != null) {
            startActivityThenFinish(errorActivity, true);
        } else {
            startActivityThenFinish(A1MainActivity.class, true);
        }
    }
}
