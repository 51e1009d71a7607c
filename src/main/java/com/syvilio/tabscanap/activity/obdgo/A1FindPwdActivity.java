/*
 * Resets a forgotten password in two steps: request a code for the account, then submit the code
 * with a new password. Checks on the account text depend on whether the app is in email-login
 * mode. Requests go through the PasswordResetPresenter singleton, which reports back through
 * onCodeSent and onResetPasswordSuccess. The activity is added as its listener in initView and
 * removed in onDestroy.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.blankj.utilcode.util.RegexUtils;
import com.syvilio.tabscanap.util.ApkInstaller;
import com.syvilio.tabscanap.util.CodeCountDownTimer;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;

import listener.PasswordListener;

import app.data2.PasswordResetPresenter;

public class A1FindPwdActivity extends A1BaseActivity implements PasswordListener {

    @BindView(R.id.forget_layout)
    LinearLayout nameLayout;
    @BindView(R.id.forget_input)
    EditText nameInput;
    @BindView(R.id.code_layout)
    LinearLayout codeLayout;
    @BindView(R.id.code_input)
    EditText codeInput;

    @BindView(R.id.code_btn)
    TextView codeBtn;

    /**
     * Holds at most one countdown. It is cancelled before being replaced and again in onDestroy.
     */
    private CodeCountDownTimer codeTimer;

    @BindView(R.id.password_layout)
    LinearLayout pwLayout;
    @BindView(R.id.password_input)
    EditText pwInput;

    @Override
    public final int getLayoutId() {
        return R.layout.act_a1_forget;
    }

    @Override
    public final void initView() {
        if(UserUtils.isSupportAccount()) {
            setToolbarTitle(R.string.support_account_change_pwd);
        }else{
            setToolbarTitle(R.string.find_pwd);
        }
        PasswordResetPresenter.INSTANCE.addListener(this);
    }

    /**
     * Marks the container of whichever field has focus as selected, and unmarks it when focus
     * leaves.
     */
    @OnFocusChange({R.id.forget_input, R.id.code_input, R.id.password_input})
    public void editFocusChange(View view, boolean hasFocus) {
        if (view.getId() == R.id.forget_input) {
            this.nameLayout.setSelected(hasFocus);
        } else if (view.getId() == R.id.code_input) {
            this.codeLayout.setSelected(hasFocus);
        } else if (view.getId() == R.id.password_input) {
            this.pwLayout.setSelected(hasFocus);
        }
    }

    @OnClick(R.id.code_btn)
    public void onFineCodeClick() {
        // Clicks within 500 ms of the previous one are ignored, so one tap cannot request two
        // codes.
        if (ApkInstaller.isFastClick(500L)) {
            return;
        }
        String forgetText = ResUtils.getText(nameInput);
        if (UserUtils.isEmailLogin()) {
            // In email mode, the account must not be empty or equal to the email hint string, and
            // it must match the pattern stored in the string resource. A failure only moves focus,
            // with no toast.
            if (ResUtils.isEmptyOrEquals(forgetText, ResUtils.getString(R.string.reg_email))
                    || !ResUtils.matchesPattern(forgetText, ResUtils.getString(R.string.emailRegexError))) {
                ResUtils.requestFocus(nameInput);
                return;
            }
        } else {
            // Otherwise the account must look like an email or a simple mobile number; if not, a
            // toast is shown.
            if (TextUtils.isEmpty(forgetText)
                    || (!RegexUtils.isEmail(forgetText) && !RegexUtils.isMobileSimple(forgetText))) {
                ResUtils.showToast(R.string.error_username);
                ResUtils.requestFocus(nameInput);
                return;
            }
        }
        if (UserUtils.isEmailLogin()) {
            PasswordResetPresenter.INSTANCE.sendEmailCode(forgetText);
        } else {
            // The flag is true when the account is not an email, which means it is sent as a
            // mobile number.
            PasswordResetPresenter.INSTANCE.sendVerificationCode(forgetText, !RegexUtils.isEmail(forgetText));
        }
        // Clears any old code and focuses its field. The button is disabled only later, when
        // onCodeSent fires.
        codeInput.setText("");
        ResUtils.requestFocus(codeInput);
    }

    @OnClick(R.id.find_password_btu)
    public void onFinePwdClick() {
        if (ApkInstaller.isFastClick(500L)) {
            return;
        }

        String forgetText = ResUtils.getText(nameInput);
        String codeText = ResUtils.getText(codeInput);
        String pwdText = ResUtils.getText(pwInput);

        // Repeats the account checks from the code request, since the account field may have
        // changed since then.
        if (UserUtils.isEmailLogin()) {
            if (ResUtils.isEmptyOrEquals(forgetText, ResUtils.getString(R.string.reg_email))
                    || !ResUtils.matchesPattern(forgetText, ResUtils.getString(R.string.emailRegexError))) {
                ResUtils.requestFocus(nameInput);
                return;
            }
        } else {
            if (TextUtils.isEmpty(forgetText) || (!RegexUtils.isEmail(forgetText) && !RegexUtils.isMobileSimple(forgetText))) {
                ResUtils.showToast(R.string.error_username);
                ResUtils.requestFocus(nameInput);
                return;
            }
        }

        // The code must not be empty or equal to its hint string.
        if (ResUtils.isEmptyOrEquals(codeText, ResUtils.getString(R.string.reg_phone_code))) {
            ResUtils.requestFocus(codeInput);
            return;
        }

        if (ResUtils.isEmptyOrEquals(pwdText, ResUtils.getString(R.string.write_pwd))) {
            ResUtils.requestFocus(pwInput);
            return;
        }

        // The password needs at least 6 characters: "abcde" (5) is rejected, while "abcdef" (6)
        // passes.
        if (pwdText.length() <= 5) {
            ResUtils.requestFocus(pwInput);
            ResUtils.showToast(R.string.pwdRegexError);
            return;
        }

        if (UserUtils.isEmailLogin()) {
            PasswordResetPresenter.INSTANCE.resetPasswordByEmail(forgetText, pwdText, codeText);
        } else {
            PasswordResetPresenter.INSTANCE.resetPassword(forgetText, pwdText, codeText, !RegexUtils.isEmail(forgetText));
        }
    }

    @Override
    public final void onDestroy() {
        // The countdown is stopped before the screen is destroyed, so it does not keep running
        // afterward.
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
        super.onDestroy();
        PasswordResetPresenter.INSTANCE.removeListener(this);
    }

    @Override
    public final void onResetPasswordSuccess() {
        finish();
    }

    @Override
    public final void onCodeSent() {
        TextView count = codeBtn;
        // A one-slot array handed to the timer along with the button.
        int[] sc = new int[1];
        // The button is disabled and shows "300s" at once, before the timer starts.
        count.setEnabled(false);
        count.setText("300s");
        // Any running countdown is cancelled first, so two timers never update the button at the
        // same time.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        codeTimer = new CodeCountDownTimer(sc, A1FindPwdActivity.this, count);
        codeTimer.start();
    }
}
