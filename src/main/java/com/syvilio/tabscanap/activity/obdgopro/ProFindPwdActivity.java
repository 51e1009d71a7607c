/*
 * Lets the user set a new password: enter an account name, request a verification code, then
 * submit the code with the new password. UserUtils.isEmailAccount decides which names are
 * accepted: email only, or email or mobile. Requests go to the PasswordResetPresenter singleton,
 * whose PasswordListener callbacks, such as onCodeSent and onResetPasswordSuccess, come back here.
 * The code button's countdown lives in the shared CountdownManager singleton. onCodeSent starts it
 * on ActivityManager2, the countdown callbacks update the button on the UI thread, and onDestroy
 * unregisters and cancels it once no listener is left.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import app.callback.ActivityCallback;
import listener.PasswordListener;
import app.data2.CountdownManager;
import app.data2.PasswordResetPresenter;

import com.blankj.utilcode.util.RegexUtils;
import com.syvilio.tabscanap.activity.obdgo.A1BaseActivity;
import com.syvilio.tabscanap.util.ApkInstaller;
import com.syvilio.tabscanap.util.ActivityManager2;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;

import java.util.ArrayList;

public class ProFindPwdActivity extends A1BaseActivity implements CountdownManager.CountdownListener, PasswordListener {


    @BindView(R.id.code_btn)
    TextView codeBtn;
    @BindView(R.id.find_pwd_input)
    EditText nameInput;
    @BindView(R.id.code_input)
    EditText codeInput;
    @BindView(R.id.password_input)
    EditText pwInput;
    @BindView(R.id.find_pwd_btn)
    RelativeLayout findPwdBtn;

    @Override
    public final int getLayoutId() {
        return R.layout.act_obdgo_pro_findpwd;
    }

    @Override
    public final void initData() {
        setTitleRes(R.string.set_pwd);

        // Registers with the presenter and, without duplicates, with the countdown listeners, then
        // resets the countdown manager. onDestroy undoes both registrations.
        PasswordResetPresenter.INSTANCE.addListener(this);
        ArrayList<CountdownManager.CountdownListener> listeners = CountdownManager.getInstance().listeners;
        if (!listeners.contains(this)) {
            listeners.add(this);
        }
        CountdownManager.getInstance().reset();
    }

    /**
     * Static helper that takes the activity: it re-enables the code button and sets the get-again
     * text.
     */
    public static void resetCodeButton(ProFindPwdActivity activity) {
        activity.codeBtn.setEnabled(true);
        activity.codeBtn.setText(R.string.getAgain);
    }

    @OnClick
    public void onFineCodeClick() {
        // Returns at once when isRapidClick(500L) reports a rapid click.
        if (ApkInstaller.isRapidClick(500L)) {
            return;
        }
        String userName = ResUtils.getText(nameInput);
        // An email account needs a non-empty name that matches the email pattern, and each failure
        // shows its own toast. Other accounts accept a name that is either an email or a simple
        // mobile number.
        if (UserUtils.isEmailAccount()) {
            if (ResUtils.isEmptyWithToast(userName, ResUtils.getString(R.string.reg_email)) ||
                    !ResUtils.isValidPattern(userName, ResUtils.getString(R.string.emailRegexError))) {
                ResUtils.focusView(nameInput);
                return;
            }
        } else {
            if (TextUtils.isEmpty(userName) || (!RegexUtils.isEmail(userName) && !RegexUtils.isMobileSimple(userName))) {
                ResUtils.showToast(R.string.error_username);
                ResUtils.focusView(nameInput);
                return;
            }
        }

        if (UserUtils.isEmailAccount()) {
            PasswordResetPresenter.INSTANCE.sendEmailCode(userName);
        } else {
            // The flag is true only for a mobile-number name, since the name has already passed
            // the email-or-mobile check.
            PasswordResetPresenter.INSTANCE.sendVerificationCode(userName, !RegexUtils.isEmail(userName));
        }

        // The code field is cleared and focused, so the new code is typed into an empty field.
        codeInput.setText("");
        ResUtils.focusView(codeInput);
    }

    @OnClick
    public void onFinePwdClick() {
        if (ApkInstaller.isRapidClick(500L)) {
            return;
        }
        // Checks run in order: name, code, password, then password length. The first failure
        // focuses its field and stops.
        String userName = ResUtils.getText(nameInput);
        String code = ResUtils.getText(codeInput);
        String pass = ResUtils.getText(pwInput);
        if (UserUtils.isEmailAccount()) {
            if (ResUtils.isEmptyWithToast(userName, ResUtils.getString(R.string.reg_email)) ||
                    !ResUtils.isValidPattern(userName, ResUtils.getString(R.string.emailRegexError))) {
                ResUtils.focusView(nameInput);
                return;
            }
        } else {
            if (TextUtils.isEmpty(userName) || (!RegexUtils.isEmail(userName) && !RegexUtils.isMobileSimple(userName))) {
                ResUtils.showToast(R.string.error_username);
                ResUtils.focusView(nameInput);
                return;
            }
        }

        if (ResUtils.isEmptyWithToast(code, ResUtils.getString(R.string.reg_phone_code))) {
            ResUtils.focusView(codeInput);
            return;
        }

        if (ResUtils.isEmptyWithToast(pass, ResUtils.getString(R.string.write_pwd))) {
            ResUtils.focusView(pwInput);
            return;
        }

        // A password needs at least 6 characters: 'abcde' (5) is rejected, while 'abcdef' (6)
        // passes.
        if (pass.length() <= 5) {
            ResUtils.focusView(pwInput);
            ResUtils.showToast(R.string.pwdRegexError);
            return;
        }

        if (UserUtils.isEmailAccount()) {
            PasswordResetPresenter.INSTANCE.resetPasswordByEmail(userName, pass, code);
        } else {
            // As with code requests, the last argument is true for a mobile-number name.
            PasswordResetPresenter.INSTANCE.resetPassword(userName, pass, code, !RegexUtils.isEmail(userName));
        }
    }

    @OnTextChanged({R.id.find_pwd_input, R.id.code_input, R.id.password_input})
    public void findPwdChanged(Editable s) {
        // s is the text of whichever field changed. Emptying any field disables the reset button.
        // It is enabled again only when a change leaves all three fields non-empty.
        if (s.length() == 0) {
            findPwdBtn.setEnabled(false);
            return;
        }

        if (nameInput.getText().length() > 0 && codeInput.getText().length() > 0 && pwInput.getText().length() > 0) {
            findPwdBtn.setEnabled(true);
        }
    }

    @Override
    public final void onResetPasswordSuccess() {
        // Success from the presenter closes the screen.
        finish();
    }

    @Override
    public final void onReset() {
        codeBtn.setEnabled(true);
        codeBtn.setText(R.string.a1_code);
    }

    @Override
    public final void onCountdown(int countdown) {
        // The tick is handed to FindPwdCountdownTask through runOnUiThread, so it runs on the UI
        // thread whatever thread delivers it.
        runOnUiThread(new FindPwdCountdownTask(this, countdown));
    }

    @Override
    public final void onFinished() {
        runOnUiThread(new ActivityCallback(1, this));
    }

    /**
     * The countdown task leaves ActivityManager2 only when no listener remains, so another screen
     * sharing CountdownManager keeps its countdown.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        CountdownManager countdownManager = CountdownManager.getInstance();
        ArrayList<CountdownManager.CountdownListener> listeners = countdownManager.listeners;
        listeners.remove(this);
        if (listeners.size() == 0) {
            ActivityManager2.getInstance().cancel(countdownManager);
        }
        // Pairs with the addListener call in initData.
        PasswordResetPresenter.INSTANCE.removeListener(this);
    }

    @Override
    public final void onCodeSent() {
        // A second call while running neither restarts the 300-second countdown nor adds the task
        // to ActivityManager2 twice.
        CountdownManager countdownManager = CountdownManager.getInstance();
        // status 1: a countdown is already running
        if (countdownManager.pendingCount != 1) {
            countdownManager.countdown = 300;
            countdownManager.pendingCount = 1;
            ActivityManager2.getInstance().schedule(countdownManager);
        }
    }
}
