/*
 * Login screen whose inflated binding holds the account and password fields, buttons and message
 * texts. Each click goes to a dispatcher built with an action code and this activity. The text
 * watchers enable login only when both fields have text and clear the messages on every edit. The
 * activity listens to LoginManager from initData until onDestroy. On success it saves the account
 * and opens VersionUtils.loginTarget if set, otherwise it closes.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.activity.disp.ClickActionDispatcher;
import com.syvilio.tabscanap.activity.disp.ClickDispatcher;
import com.syvilio.tabscanap.activity.normal.NormalClickDispatcher;
import com.syvilio.tabscanap.databinding.ActObdgoProLoginBinding;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanap.util.VersionUtils;
import app.text.SimpleTextWatcher;
import app.click.ClickHandler;
import contract.LoginContract;
import app.data2.LoginManager;
import app.listener.FocusHighlightListener;
import com.gyf.immersionbar.ImmersionBar;

public class ProLoginActivity extends BaseWithLayoutActivity implements LoginContract {
    /**
     * Action codes are offsets from this zero, such as defaultCode + 6 for 6.
     */
    public static final int defaultCode = 0;

    public ActObdgoProLoginBinding binding;

    /**
     * Saved as the account in onLoginSuccess, so it must hold the entered account before login
     * succeeds.
     */
    public String phoneNumber;

    @Override
    public final View inflateContentView() {
        // Inflated once; later calls return the same root view.
        if (binding == null) {
            binding = ActObdgoProLoginBinding.inflate(getLayoutInflater());
        }
        return binding.getRoot();
    }

    @Override
    public final void bindListeners() {
        // Several views share code 6 but go to different dispatcher classes, so the code alone
        // does not pick the handler.
        binding.closeButton.setOnClickListener(new ClickHandler(defaultCode + 6, this));
        binding.clearAccount.setOnClickListener(new app.callback.ClickDispatcher(defaultCode + 6, this));
        binding.forgetPasswordText.setOnClickListener(new ClickDispatcher(defaultCode + 6, this));
        binding.registerButton.setOnClickListener(new app.listener.ClickDispatcher(defaultCode + 2, this));
        binding.loginButton.setOnClickListener(new NormalClickDispatcher(defaultCode + 8, this));
        binding.privacyText.setOnClickListener(new ClickActionDispatcher(defaultCode + 6, this));
        binding.agreementText.setOnClickListener(new app.click.ClickDispatcher(defaultCode + 5, this));

        binding.accountEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE keeps the clear button's space, so the field does not shift as text
                // comes and goes.
                binding.clearAccount.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
                // Each watcher reads the other field's current text. The button is enabled only
                // when both are non-empty, for example account "a" with an empty password stays
                // disabled.
                boolean disable = TextUtils.isEmpty(s.toString()) || TextUtils.isEmpty(binding.passwordEdit.getText());
                binding.loginButton.setEnabled(!disable);
                binding.hintText.setText("");
                binding.errorText.setText("");
            }
        });
        binding.passwordEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                boolean disable = TextUtils.isEmpty(binding.accountEdit.getText()) || TextUtils.isEmpty(s.toString());
                binding.loginButton.setEnabled(!disable);
                binding.hintText.setText("");
                binding.errorText.setText("");
            }
        });

        binding.accountEdit.setOnFocusChangeListener(new FocusHighlightListener(this, defaultCode + 1));
        binding.passwordEdit.setOnFocusChangeListener(new LoginFocusListener(this));
    }

    @Override
    public final void initData() {
        binding.accountEdit.setText(UserUtils.getAccount());
        // Set after the account prefill, so the button starts disabled whatever the watcher did
        // during setText.
        binding.loginButton.setEnabled(false);
        ResUtils.bindPasswordToggle(binding.passwordToggle, binding.passwordEdit);
        // Removed again in onDestroy.
        LoginManager.getInstance().addListener(this);
        LoginManager.getInstance().silentMode = true;
    }


    @Override
    public final void finish() {
        super.finish();
        // Cleared on every finish, so a later login does not reuse an old target.
        VersionUtils.loginTarget = null;
    }

    @Override
    public final void showLoadingDialog() {
        // Only sets up the immersion bar with binding.titleBar as the title bar.
        ImmersionBar.with(this)
                .titleBar(binding.titleBar)
                .init();
    }

    @Override
    public final void onLoginError(String msg) {
        binding.errorText.setText(msg);
    }

    @Override
    public final void onLoginSuccess() {
        UserUtils.saveAccount(phoneNumber);
        // Goes to the screen that asked for login when one was recorded, otherwise returns to the
        // previous screen.
        Class<?> clz = VersionUtils.loginTarget;
        if (clz != null) {
            jumpActivity(clz, true);
        } else {
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        LoginManager.getInstance().removeListener(this);
    }
}
