/*
 * Binds the password-recovery screen's views to fields of A1FindPwdActivity and attaches its
 * listeners, after the base binding has done its own wiring. The three text inputs each get a
 * focus listener. The get-code view gets a click listener, and the three layouts are stored as
 * plain fields. findRequiredView throws when an id is absent from the layout, and castView throws
 * when a view is not the expected class, so layout edits must keep these ids and types.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.syvilio.tabscanobdpro.R;

import butterknife.internal.Utils;

public class A1FindPwdActivity_ViewBinding extends A1BaseActivity_ViewBinding {
  @UiThread
  public A1FindPwdActivity_ViewBinding(final A1FindPwdActivity target, View source) {
    // The base binding runs first, so the header views it binds are already set before this
    // screen's fields are filled.
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.forget_input, "field 'nameInput' and method 'editFocusChange'");
    target.nameInput = Utils.castView(view, R.id.forget_input, "field 'nameInput'", EditText.class);
    view.setOnFocusChangeListener(new A1FindPwdActivity_ViewBinding$NameFocusListener(target));
    view = Utils.findRequiredView(source, R.id.code_input, "field 'codeInput' and method 'editFocusChange'");
    target.codeInput = Utils.castView(view, R.id.code_input, "field 'codeInput'", EditText.class);
    view.setOnFocusChangeListener(new A1FindPwdActivity_ViewBinding$CodeFocusListener(target));
    view = Utils.findRequiredView(source, R.id.password_input, "field 'pwInput' and method 'editFocusChange'");
    target.pwInput = Utils.castView(view, R.id.password_input, "field 'pwInput'", EditText.class);
    view.setOnFocusChangeListener(new A1FindPwdActivity_ViewBinding$PwFocusListener(target));
    view = Utils.findRequiredView(source, R.id.getcode_btn, "field 'codeBtn' and method 'onFineCodeClick'");
    target.codeBtn = Utils.castView(view, R.id.getcode_btn, "field 'codeBtn'", TextView.class);
    view.setOnClickListener(new A1FindPwdActivity_ViewBinding$CodeClickListener(target));
    target.nameLayout = Utils.castView(Utils.findRequiredView(source, R.id.name_layout, "field 'nameLayout'"), R.id.name_layout, "field 'nameLayout'", LinearLayout.class);
    target.codeLayout = Utils.castView(Utils.findRequiredView(source, R.id.code_layout, "field 'codeLayout'"), R.id.code_layout, "field 'codeLayout'", LinearLayout.class);
    target.pwLayout = Utils.castView(Utils.findRequiredView(source, R.id.pw_layout, "field 'pwLayout'"), R.id.pw_layout, "field 'pwLayout'", LinearLayout.class);
    // The forget button is never stored on the target; only its click listener is attached.
    view = Utils.findRequiredView(source, R.id.forget_btn, "method 'onFinePwdClick'");
    view.setOnClickListener(new A1FindPwdActivity_ViewBinding$PwdClickListener(target));
  }
}
