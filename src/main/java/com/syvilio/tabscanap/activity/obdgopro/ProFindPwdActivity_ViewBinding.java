/*
 * Butter Knife binding for ProFindPwdActivity. It finds the code button, the reset button and
 * three input fields in the inflated view. Clicks on the two buttons go to onFineCodeClick and
 * onFinePwdClick, and each input gets its own InputWatcher. Every lookup is required, so a layout
 * missing any of these ids fails when the binding is created.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.syvilio.tabscanap.activity.obdgo.A1BaseActivity_ViewBinding;
import com.syvilio.tabscanobdpro.R;

/**
 * 找回密码
 */
public class ProFindPwdActivity_ViewBinding extends A1BaseActivity_ViewBinding {

    @UiThread
    public ProFindPwdActivity_ViewBinding(final ProFindPwdActivity target, View source) {
        super(target, source);
        View view;

        // The lookup description names both the field and the method, because this view is stored
        // in a field and also gets the click listener.
        view = Utils.findRequiredView(source, R.id.code_btn, "field 'codeBtn' and method 'onFineCodeClick'");
        target.codeBtn = Utils.findRequiredViewAsType(view, R.id.code_btn, "field 'codeBtn'", TextView.class);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onFineCodeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.find_pwd_btn, "field 'findPwdBtn' and method 'onFinePwdClick'");
        target.findPwdBtn = Utils.findRequiredViewAsType(view, R.id.find_pwd_btn, "field 'findPwdBtn'", RelativeLayout.class);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onFinePwdClick();
            }
        });

        // Each input gets a separate watcher, so findPwdChanged receives the Editable of the field
        // that changed, not of all three.
        view = Utils.findRequiredView(source, R.id.find_pwd_input, "field 'nameInput' and method 'findPwdChanged'");
        target.nameInput = Utils.findRequiredViewAsType(view, R.id.find_pwd_input, "field 'nameInput'", EditText.class);
        ((TextView) view).addTextChangedListener(new InputWatcher(target));
        view = Utils.findRequiredView(source, R.id.code_input, "field 'codeInput' and method 'findPwdChanged'");
        target.codeInput = Utils.findRequiredViewAsType(view, R.id.code_input, "field 'codeInput'", EditText.class);
        ((TextView) view).addTextChangedListener(new InputWatcher(target));
        view = Utils.findRequiredView(source, R.id.password_input, "field 'pwInput' and method 'findPwdChanged'");
        target.pwInput = Utils.findRequiredViewAsType(view, R.id.password_input, "field 'pwInput'", EditText.class);
        ((TextView) view).addTextChangedListener(new InputWatcher(target));
    }

    // forwards text changes of the input fields to findPwdChanged
    private static final class InputWatcher implements TextWatcher {
        private final ProFindPwdActivity target;

        InputWatcher(ProFindPwdActivity target) {
            this.target = target;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the after-change callback is forwarded, once per edit, with the field's
            // resulting text.
            target.findPwdChanged(s);
        }
    }
}
