/*
 * Binds ProRegisterActivity.textChanged to four input views in the given root. The name, code,
 * password and invite code fields each get their own SimpleTextWatcher, which forwards the edited
 * text after every change. Utils.findRequiredView looks each view up by id, and its description
 * string names the bound method. unbind is empty, so the watchers stay attached for the life of
 * the views.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.syvilio.tabscanobdpro.R;

import butterknife.internal.Utils;
import app.text.SimpleTextWatcher;

public class ProRegisterActivity_ViewBinding implements Unbinder {
    @UiThread
    public ProRegisterActivity_ViewBinding(final ProRegisterActivity target, View source) {
        View view;
        // The cast assumes each id resolves to a TextView; any other view type throws
        // ClassCastException at bind time.
        view = Utils.findRequiredView(source, R.id.name_input, "method 'textChanged'");
        ((TextView)view).addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                target.textChanged(editable);
            }
        });
        view = Utils.findRequiredView(source, R.id.code_input, "method 'textChanged'");
        ((TextView)view).addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                target.textChanged(editable);
            }
        });
        view = Utils.findRequiredView(source, R.id.password_input, "method 'textChanged'");
        ((TextView)view).addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                target.textChanged(editable);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_invite_code_input, "method 'textChanged'");
        ((TextView)view).addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                target.textChanged(editable);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
