/*
 * Attaches click listeners to the to_bluetooth, to_diag and how_to_connect views of
 * A1OBDConnectActivity after the base binding; no fields are bound, and the lambdas drop the
 * clicked view because the target methods take no arguments.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.syvilio.tabscanobdpro.R;

public class A1OBDConnectActivity_ViewBinding extends A1BaseActivity_ViewBinding {

    @UiThread
    public A1OBDConnectActivity_ViewBinding(final A1OBDConnectActivity target, View source) {
        super(target, source);

        View view;
        // A missing id makes findRequiredView throw, and the quoted method name goes into the
        // message.
        view = Utils.findRequiredView(source, R.id.to_bluetooth, "method 'onToBluetoothClicked'");
        view.setOnClickListener(v -> target.onToBluetoothClicked());

        view = Utils.findRequiredView(source, R.id.to_diag, "method 'onToDiagClicked'");
        view.setOnClickListener(v -> target.onToDiagClicked());

        view = Utils.findRequiredView(source, R.id.how_to_connect, "method 'onHowToConnectClicked'");
        view.setOnClickListener(v -> target.onHowToConnectClicked());
    }
}
