/*
 * Register page: it collects the account, code, password and invite code and hands them to
 * RegisterManager, which reports back through the RegisterView methods. The fragment joins
 * RegisterManager's listeners when its view is created and leaves when the view is destroyed, so
 * callbacks only reach a live view. Sending a code starts a countdown on the code button, and a
 * successful registration posts a ChangeFragment event for the host page.
 */
package com.syvilio.tabscanap.fragment.obdgo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.RegexUtils;
import com.syvilio.tabscanap.bean.event.ChangeFragment;
import com.syvilio.tabscanap.fragment.BaseFragment;
import com.syvilio.tabscanap.util.CodeCountDownTimer;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

import org.greenrobot.eventbus.EventBus;

import app.data2.RegisterManager;
import ui.RegisterView;

/**
 * The register page of A1LoginOrRegisterActivity: phone number or e-mail, the code sent to it, a
 * password and an optional invite code. Once registered it goes back to the login page.
 */
public class A1RegisterFragment extends BaseFragment implements RegisterView {
    /**
     * Bound in onCreateView; null until then.
     */
    EditText accountInput, codeInput, passwordInput, inviteInput;
    TextView codeButton;
    /**
     * Set only after a code is sent; null before that, hence the check on destroy.
     */
    private CodeCountDownTimer codeTimer;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_a1_register;
    }

    @Override
    public final boolean isLoginRequired() {
        return false;
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered before the view is built, and removed in onDestroyView.
        RegisterManager.getInstance().addListener(this);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        accountInput = view.findViewById(R.id.register_account_input);
        codeInput = view.findViewById(R.id.register_code_input);
        passwordInput = view.findViewById(R.id.register_password_input);
        inviteInput = view.findViewById(R.id.register_invite_input);
        codeButton = view.findViewById(R.id.register_code_btn);
        codeButton.setOnClickListener(v -> onCodeClicked());
        view.findViewById(R.id.register_btn).setOnClickListener(v -> onRegisterClicked());
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        // Cancelling the timer and leaving the listeners stops later callbacks from touching views
        // that no longer exist.
        RegisterManager.getInstance().removeListener(this);
    }

    /** The account must be a phone number or an e-mail address; one that is no e-mail is a phone number. */
    private String checkedAccount() {
        String account = ResUtils.getText(accountInput);
        // && binds tighter than ||, so the account is refused when empty or when it is neither an
        // e-mail nor a simple mobile number; e.g. "abc" fails both checks and shows the error.
        if (TextUtils.isEmpty(account) || !RegexUtils.isEmail(account) && !RegexUtils.isMobileSimple(account)) {
            ResUtils.showToast(R.string.error_username);
            ResUtils.focusInput(accountInput);
            return null;
        }
        return account;
    }

    public void onCodeClicked() {
        String account = checkedAccount();
        // isFastClick(500L) drops a second tap within half a second; the last argument is true for
        // a phone number and false for an e-mail.
        if (account != null && !ResUtils.isFastClick(500L)) {
            RegisterManager.getInstance().sendVerificationCode(account, !RegexUtils.isEmail(account));
        }
    }

    public void onRegisterClicked() {
        String account = checkedAccount();
        // Both the account check and the tap guard run before any field is read.
        if (account == null || ResUtils.isFastClick(500L)) {
            return;
        }
        String code = ResUtils.getText(codeInput);
        String password = ResUtils.getText(passwordInput);
        String invite = ResUtils.getText(inviteInput);
        // || stops at the first empty field, so only one toast shows, code first.
        if (ResUtils.isEmptyWithToast(code, ResUtils.getString(R.string.reg_phone_code))
                || ResUtils.isEmptyWithToast(password, ResUtils.getString(R.string.write_pwd))) {
            return;
        }
        // The password needs at least six characters; e.g. "abc12" (length 5) is refused.
        if (password.length() < 6) {
            ResUtils.showToast(R.string.pwdRegexError);
            return;
        }
        // An empty invite code is sent as null; the last argument again marks a phone account.
        RegisterManager.getInstance().register(account, code, password, TextUtils.isEmpty(invite) ? null : invite,
                !RegexUtils.isEmail(account));
    }

    @Override
    public final void onCodeSent() {
        // The button is disabled before the countdown starts, so no second code request can be
        // made meanwhile.
        codeButton.setEnabled(false);
        // A new timer replaces the previous reference each time a code is sent.
        codeTimer = new CodeCountDownTimer(new int[1], getActivity(), codeButton);
        codeTimer.start();
    }

    @Override
    public final void onRegisterSuccess() {
        // Posts ChangeFragment(0) on the default EventBus for whoever hosts the page.
        EventBus.getDefault().post(new ChangeFragment(0));
    }

    @Override
    public final void showFieldError(Field field, String message) {
        // The field is not used; only the message is shown.
        ResUtils.showToast(message);
    }
}
