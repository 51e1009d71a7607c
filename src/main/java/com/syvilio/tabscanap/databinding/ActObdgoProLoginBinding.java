/*
 * Holds the login screen's views for data binding, each found by id once in the constructor, and
 * builds the plain Impl subclass from both inflate and bind. Several fields share one view: the
 * account field has three names, the password field three, and the error and hint texts two each,
 * so a change made through any alias shows on the same widget.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvilio.tabscanobdpro.R;

/**
 * Binding of act_obdgo_pro_login. The screen's click handlers know some views under a second name; those fields hold the same view.
 */
public abstract class ActObdgoProLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView agreementText;
    @NonNull
    public final TextView clearAccount;
    @NonNull
    public final TextView closeButton;
    /**
     * accountEdit, accountInput and phoneInput are one EditText; reading text or setting a
     * listener through any of them acts on that single view.
     */
    @NonNull
    public final EditText accountEdit, accountInput, phoneInput;
    /**
     * pwdError is the same view as errorText, not a separate password message.
     */
    @NonNull
    public final TextView errorText, pwdError;
    @NonNull
    public final TextView forgetPasswordText;
    /**
     * userError is the same view as hintText, so showing a user error replaces whatever hint text
     * is on screen.
     */
    @NonNull
    public final TextView hintText, userError;
    @NonNull
    public final LinearLayout inputFrame;
    @NonNull
    public final LinearLayout inputLayout;
    @NonNull
    public final Button loginButton;
    /**
     * All three password names refer to one EditText.
     */
    @NonNull
    public final EditText passwordEdit, passwordInput, pwdInput;
    @NonNull
    public final TextView passwordToggle;
    @NonNull
    public final TextView privacyText;
    @NonNull
    public final TextView registerButton;
    @NonNull
    public final LinearLayout titleBar;

    protected ActObdgoProLoginBinding(@Nullable Object component, @NonNull View root) {
        // Zero local fields means no observable objects are tracked, matching the Impl's empty
        // hooks.
        super(component, root, 0);
        agreementText = root.findViewById(R.id.agreement_text);
        clearAccount = root.findViewById(R.id.clear_account);
        closeButton = root.findViewById(R.id.close_button);
        accountEdit = accountInput = phoneInput = root.findViewById(R.id.account_edit);
        errorText = pwdError = root.findViewById(R.id.error_text);
        forgetPasswordText = root.findViewById(R.id.forget_password_text);
        hintText = userError = root.findViewById(R.id.hint_text);
        inputFrame = root.findViewById(R.id.input_frame);
        inputLayout = root.findViewById(R.id.input_layout);
        loginButton = root.findViewById(R.id.login_button);
        passwordEdit = passwordInput = pwdInput = root.findViewById(R.id.password_edit);
        passwordToggle = root.findViewById(R.id.password_toggle);
        privacyText = root.findViewById(R.id.privacy_text);
        registerButton = root.findViewById(R.id.register_button);
        titleBar = root.findViewById(R.id.title_bar);
    }

    @NonNull
    public static ActObdgoProLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActObdgoProLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.act_obdgo_pro_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActObdgoProLoginBindingImpl(null, root);
    }

    @NonNull
    public static ActObdgoProLoginBinding bind(@NonNull View root) {
        return new ActObdgoProLoginBindingImpl(null, root);
    }
}
