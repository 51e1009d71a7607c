/*
 * Confirmation dialog built on BaseDialog: setCallback stores what runs on confirm, and show fills
 * the message with the model and year, labels both buttons and reveals the two-button row before
 * showing.
 */
package com.syvilio.tabscanap.dialog.tech;

import android.content.Context;

import androidx.annotation.NonNull;

import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

import dialog.BaseDialog;

/** Asks to confirm the chosen model and year before the goods page opens. */
public final class YearPickDialog extends BaseDialog {

    public YearPickDialog(@NonNull Context context) {
        super(context);
    }

    public void setCallback(ConfirmCallback callback) {
        // reset runs first and the callback is stored after it.
        reset();
        confirmCallback = callback;
    }

    public void show(String model, String year) {
        // The message is the model and year joined by one space, e.g. "Golf 2015".
        setMessage(model + " " + year);
        cancelTv.setText(ResUtils.getString(R.string.versions_back));
        confirmTv.setText(ResUtils.getString(R.string.define));
        twoButtonLayout.setVisibility(android.view.View.VISIBLE);
        // Calls the base show() with no arguments once the texts and buttons are set.
        show();
    }
}
