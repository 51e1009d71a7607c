/*
 * Binds the registration screen by looking up each view once by id in the constructor and
 * assigning it to one or more final fields. The two inflate overloads and bind are the ways to
 * build it, and each returns the Impl subclass. Because each id is read once and the result is
 * chained into every alias, no alias can point at a different view from its partners.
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
 * Binding of act_obdgo_pro_register. The screen's click handlers know some views under a second name; those fields hold the same view.
 */
public abstract class ActObdgoProRegisterBinding extends ViewDataBinding {
    @NonNull
    public final TextView a1Error, accountTip, errorText;
    @NonNull
    public final TextView backButton;
    @NonNull
    public final TextView codeButton, codeBtn, btnGetCode;
    @NonNull
    public final EditText codeInput, codeEdit;
    @NonNull
    public final TextView inviteError;
    @NonNull
    public final EditText nameInput, accountEdit, username;
    @NonNull
    public final TextView passwordError, pwdTip;
    @NonNull
    public final EditText passwordInput, pwdEdit;
    @NonNull
    public final TextView psdAgainError, codeTip;
    @NonNull
    public final Button registerButton;
    @NonNull
    public final EditText registerInviteCodeInput, inviteEdit;
    @NonNull
    public final LinearLayout titleBar;

    protected ActObdgoProRegisterBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        // For example, errorText.setText(...) changes the text shown by the a1_error view, and
        // a1Error.getText() then returns that same text.
        a1Error = accountTip = errorText = root.findViewById(R.id.a1_error);
        backButton = root.findViewById(R.id.back_button);
        // The three code-button names share the code_button view, so a click listener set through
        // any one of them replaces a listener set through another.
        codeButton = codeBtn = btnGetCode = root.findViewById(R.id.code_button);
        codeInput = codeEdit = root.findViewById(R.id.code_input);
        inviteError = root.findViewById(R.id.invite_error);
        nameInput = accountEdit = username = root.findViewById(R.id.name_input);
        passwordError = pwdTip = root.findViewById(R.id.password_error);
        passwordInput = pwdEdit = root.findViewById(R.id.password_input);
        // codeTip is bound to psd_again_error, not to a code view, so text set through codeTip
        // appears in the repeated-password error slot.
        psdAgainError = codeTip = root.findViewById(R.id.psd_again_error);
        registerButton = root.findViewById(R.id.register_button);
        registerInviteCodeInput = inviteEdit = root.findViewById(R.id.register_invite_code_input);
        titleBar = root.findViewById(R.id.title_bar);
    }

    @NonNull
    public static ActObdgoProRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActObdgoProRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_obdgo_pro_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActObdgoProRegisterBindingImpl(null, root);
    }

    @NonNull
    public static ActObdgoProRegisterBinding bind(@NonNull View root) {
        return new ActObdgoProRegisterBindingImpl(null, root);
    }
}
