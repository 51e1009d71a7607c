/*
 * Binds ZCReadVinActivity's annotated fields and handlers to views inside the given source view.
 * Each field is looked up by id as a required view and cast to its declared type. The VIN input
 * gets a TextWatcher that forwards every text change to onVinChange, and the btn_single button
 * calls onBackZC when clicked. unbind does nothing, so no field is cleared and no listener is
 * removed.
 */
package com.syvilio.tabscanap.activity.zc;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvilio.tabscanobdpro.R;


public class ZCReadVinActivity_ViewBinding implements Unbinder {

    @UiThread
    public ZCReadVinActivity_ViewBinding(final ZCReadVinActivity target, View source) {
        // If an id is missing from the layout, findRequiredView fails and reports the given
        // description, such as "field 'readvin'".
        target.readvin = Utils.castView(Utils.findRequiredView(source, R.id.readvin, "field 'readvin'"),
                R.id.readvin, "field 'readvin'", TextView.class);
        target.vinHint = Utils.castView(Utils.findRequiredView(source, R.id.vin_hint, "field 'vinHint'"),
                R.id.vin_hint, "field 'vinHint'", TextView.class);
        target.readprogress = Utils.castView(Utils.findRequiredView(source, R.id.readprogress, "field 'readprogress'"),
                R.id.readprogress, "field 'readprogress'", ProgressBar.class);

        // The description names both the field and the method because this one view backs both.
        View view1 = Utils.findRequiredView(source, R.id.autovin_input, "field 'autovinInput' and method 'onVinChange'");
        target.autovinInput = Utils.castView(view1,
                R.id.autovin_input, "field 'autovinInput'", EditText.class);
        ((TextView) view1).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The cast relies on the watched view supplying an Editable, as an EditText's text
                // normally is. The handler runs on every change, before afterTextChanged.
                target.onVinChange((Editable) s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        target.layoutAutovin = Utils.castView(Utils.findRequiredView(source, R.id.layout_autovin, "field 'layoutAutovin'"), R.id.layout_autovin, "field 'layoutAutovin'", LinearLayout.class);
        target.layoutInputvin = Utils.castView(Utils.findRequiredView(source, R.id.layout_inputvin, "field 'layoutInputvin'"), R.id.layout_inputvin, "field 'layoutInputvin'", LinearLayout.class);

        // This button has no field; only its click listener is bound.
        Utils.findRequiredView(source, R.id.btn_single, "method 'onBackZC'")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onBackZC();
                    }
                });
    }

    @Override
    public void unbind() {
    }
}
