/*
 * Registration screen. It inflates its binding once, wires the back, register and code buttons to
 * dispatchers, and gates the register button on the name, code and password fields. It listens to
 * RegisterManager for register results and field errors, and to the shared CountdownManager for
 * the code resend timer. It joins both in initViews and leaves both in onDestroy. Countdown ticks
 * and the finish callback go through runOnUiThread before touching views.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnTextChanged;

import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.activity.disp.ClickDispatcher;
import com.syvilio.tabscanap.databinding.ActObdgoProRegisterBinding;
import com.syvilio.tabscanap.util.ActivityManager2;
import com.syvilio.tabscanap.util.VersionUtils;
import com.syvilio.tabscanobdpro.R;

import ui.RegisterView;
import app.data2.CountdownManager;
import app.data2.RegisterManager;
import com.gyf.immersionbar.ImmersionBar;
import app.text.SimpleTextWatcher;

import java.util.ArrayList;

public class ProRegisterActivity extends BaseWithLayoutActivity implements CountdownManager.CountdownListener, RegisterView {
    public ActObdgoProRegisterBinding binding;
    /**
     * One watcher is shared by all three inputs, so s is whichever field changed. An empty field
     * disables the button; otherwise the button is enabled only when name, code and password are
     * all non-empty. Example: name "a", code "" and password "b" leave the button as it was,
     * because the edited field is non-empty but code is empty.
     */
    public final SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 0) {
                binding.registerButton.setEnabled(false);
            } else {
                if (binding.nameInput.getText().length() > 0 &&
                        binding.codeInput.getText().length() > 0 &&
                        binding.passwordInput.getText().length() > 0) {
                    binding.registerButton.setEnabled(true);
                }
            }
        }
    };

    @Override
    public final View createContentView() {
        // Inflating and wiring only while binding is null keeps repeat calls from adding a second
        // set of text watchers and click listeners.
        if (null == binding) {
            binding = ActObdgoProRegisterBinding.inflate(getLayoutInflater(), null, false);
            binding.backButton.setOnClickListener(new app.callback.ClickDispatcher(9, this));
            binding.registerButton.setOnClickListener(new ClickDispatcher(10, this));
            binding.codeButton.setOnClickListener(new app.listener.ClickDispatcher(6, this));
            binding.nameInput.addTextChangedListener(textWatcher);
            binding.passwordInput.addTextChangedListener(textWatcher);
            binding.codeInput.addTextChangedListener(textWatcher);
        }
        return binding.getRoot();
    }

    @Override
    public final void initViews() {
        RegisterManager.getInstance().addListener(this);
        RegisterManager.getInstance().checkingName = true;
        ArrayList<CountdownManager.CountdownListener> listeners = CountdownManager.getInstance().listeners;
        // The contains check keeps the activity from appearing twice in the shared ArrayList of
        // listeners, which would deliver each tick to it twice.
        if (!listeners.contains(this)) {
            listeners.add(this);
        }
        CountdownManager.getInstance().reset();
    }

    @Override
    public final void onCodeSent() {
        CountdownManager manager = CountdownManager.getInstance();
        // A pendingCount of 1 means a countdown is already scheduled, so a second onCodeSent
        // returns without restarting it.
        if (manager.pendingCount == 1) return;

        // Both the count (300) and the pending flag are set before the manager is handed to
        // ActivityManager2 to schedule.
        manager.countdown = DUE_COUNTDOWN;
        manager.pendingCount = 1;
        ActivityManager2.getInstance().schedule(manager);
    }

    @Override
    public final void onRegisterSuccess() {
        hideLoading();
        // A coupon URL, when present, is shown as a tip before the screen closes; with none, the
        // screen just closes.
        if (!TextUtils.isEmpty(VersionUtils.couponUrl)) {
            showTip(null, VersionUtils.couponUrl);
        }
        finish();
    }

    @Override
    public final void setupNavigation() {
        ImmersionBar.with(this).titleBar(binding.titleBar).init();
    }

    @Override
    public final void onReset() {
        binding.codeButton.setEnabled(true);
        binding.codeButton.setText(R.string.a1_code);
    }

    @Override
    public final void onFinished() {
        // Completion takes the same route to the UI thread as each tick in onCountdown.
        runOnUiThread(new ActivityDelayedRunnable(this, 1));
    }

    @Override
    public final void showFieldError(RegisterView.Field field, String msg) {
        // A field error ends the loading state. Each listed field writes to its own error label,
        // and any field not in the switch leaves every label unchanged.
        hideLoading();
        switch (field) {
            case PASSWORD:
                binding.passwordError.setText(msg);
                break;
            case INVITE:
                binding.inviteError.setText(msg);
                break;
            case CODE:
                binding.psdAgainError.setText(msg);
                break;
            case NAME:
                binding.a1Error.setText(msg);
                break;
        }
    }

    /**
     * Leaves both shared managers. The activity is removed from the countdown listeners, and the
     * countdown task is cancelled only when no listener remains, so other screens still listening
     * keep it running.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        CountdownManager manager = CountdownManager.getInstance();
        ArrayList<CountdownManager.CountdownListener> listeners = manager.listeners;
        listeners.remove(this);
        if (listeners.size() == 0) {
            ActivityManager2.getInstance().cancel(manager);
        }
        RegisterManager.getInstance().removeListener(this);
    }

    /**
     * Bound by ProRegisterActivity_ViewBinding to after-text-changed on four inputs, including the
     * invite code that the gating watcher does not watch; any edit clears all four error labels.
     */
    @OnTextChanged(value = {
            R.id.name_input,
            R.id.code_input,
            R.id.password_input,
            R.id.register_invite_code_input,
    }, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void textChanged(Editable editable) {
        binding.psdAgainError.setText("");
        binding.a1Error.setText("");
        binding.inviteError.setText("");
        binding.passwordError.setText("");
    }

    /**
     * Starting value for the code countdown, used by onCodeSent.
     */
    private static final int DUE_COUNTDOWN = 300;
    public static final int defaultValue = 0;
    /**
     * Each tick value is wrapped in a RegisterCountdownTask and run on the UI thread.
     */
    @Override
    public final void onCountdown(final int countdown) {
        runOnUiThread(new RegisterCountdownTask(this, countdown));
    }
}
