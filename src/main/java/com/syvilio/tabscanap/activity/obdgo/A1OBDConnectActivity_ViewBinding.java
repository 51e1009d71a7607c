package com.syvilio.tabscanap.activity.obdgo;

import android.view.View;

import androidx.annotation.UiThread;

import com.syvilio.tabscanobdpro.R;

/**
 * Only click handlers are bound here, no fields. Each button id must exist in the layout, or the
 * lookup fails.
 */
public class A1OBDConnectActivity_ViewBinding extends A1BaseActivity_ViewBinding {

    @UiThread
    public A1OBDConnectActivity_ViewBinding(final A1OBDConnectActivity target, View source) {
        super(target, source);

        View view;
        // Each of the three buttons is wired to its own listener class.
        view = e.c_2.c(source, R.id.to_bluetooth, "method 'onToBluetoothClicked'");
        view.setOnClickListener(new A1OBDConnectToBluetoothClickListener(target));

        view = e.c_2.c(source, R.id.to_diag, "method 'onToDiagClicked'");
        view.setOnClickListener(new A1OBDConnectToDiagClickListener(target));

        view = e.c_2.c(source, R.id.how_to_connect, "method 'onHowToConnectClicked'");
        view.setOnClickListener(new A1OBDConnectHowToConnectClickListener(target));
    }
}
