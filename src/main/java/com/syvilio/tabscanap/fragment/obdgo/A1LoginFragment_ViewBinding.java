/*
 * Binds A1LoginFragment to its layout. Both inputs are stored in the fragment and send focus
 * changes to editFocusChange, and the two wrapping layouts are stored for highlighting. Clicks on
 * to_register, to_forget and login_btn go to onToRegisterClicked, onToForgetClicked and
 * onLoginBtnClicked.
 */
package com.syvilio.tabscanap.fragment.obdgo;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.syvilio.tabscanobdpro.R;

import butterknife.internal.Utils;

public class A1LoginFragment_ViewBinding implements Unbinder {

    @UiThread
    public A1LoginFragment_ViewBinding(final A1LoginFragment target, View source) {
        View view;
        View viewSource;
        // Both inputs share one focus handler, which tells them apart by the id of the view passed
        // in.
        viewSource = Utils.findRequiredView(source, R.id.login_input, "field 'loginInput' and method 'editFocusChange'");
        target.loginInput = Utils.castView(viewSource, R.id.login_input, "field 'loginInput'", EditText.class);
        ((View) viewSource).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.editFocusChange(v, hasFocus);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.password_input, "field 'passwordInput' and method 'editFocusChange'");
        target.passwordInput = Utils.castView(viewSource, R.id.password_input, "field 'passwordInput'", EditText.class);
        ((View) viewSource).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.editFocusChange(v, hasFocus);
            }
        });
        // nameLayout and pwLayout are the views that editFocusChange marks as selected.
        target.nameLayout = Utils.castView(Utils.findRequiredView(source, R.id.name_layout, "field 'nameLayout'"), R.id.name_layout, "field 'nameLayout'", LinearLayout.class);
        target.pwLayout = Utils.castView(Utils.findRequiredView(source, R.id.pw_layout, "field 'pwLayout'"), R.id.pw_layout, "field 'pwLayout'", LinearLayout.class);
        // findRequiredView throws with the method name in its message when an id is absent, so
        // each clickable id must exist in the inflated layout.
        view = Utils.findRequiredView(source, R.id.to_register, "method 'onToRegisterClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                target.onToRegisterClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.to_forget, "method 'onToForgetClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                target.onToForgetClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.login_btn, "method 'onLoginBtnClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                target.onLoginBtnClicked();
            }
        });
    }

    /**
     * Releases nothing: the fields and listeners stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
