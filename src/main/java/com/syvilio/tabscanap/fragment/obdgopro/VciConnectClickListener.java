/*
 * Click callback for the main index fragment. It opens one of two activities, as a new task,
 * depending on the global VCI status value at click time. The fragment reference passed in is the
 * one that starts the activity.
 */
package com.syvilio.tabscanap.fragment.obdgopro;

import android.view.View;

import com.syvilio.tabscanap.activity.obdgo.A1MyVciActivity;
import com.syvilio.tabscanap.activity.obdgo.A1OBDConnectActivity;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;

import listener.ClickCallback;

public final class VciConnectClickListener implements ClickCallback {
    public final ProIndexMain2Fragment fragment;

    public VciConnectClickListener(ProIndexMain2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Without a connected VCI, open the connect screen instead of the VCI details
        if (JNIConstant.VciStatus == 0) {
            // Only a status of exactly 0 leads to the connect screen. Any other value opens the
            // VCI details.
            this.fragment.startActivityInNewTask(A1OBDConnectActivity.class, false);
        } else {
            this.fragment.startActivityInNewTask(A1MyVciActivity.class, false);
        }
    }
}
