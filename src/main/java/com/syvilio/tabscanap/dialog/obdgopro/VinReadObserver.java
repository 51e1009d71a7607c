/*
 * Observes the VIN read for a VIN page of the brand dialog. The subscription is stored on the
 * dialog as its vinRequest. On completion the VIN is taken from JNIConstant.VIN_CODE. An empty VIN
 * puts the page into its failure state with a retry button; otherwise the hint is hidden and the
 * VIN is shown in the wheel view.
 */
package com.syvilio.tabscanap.dialog.obdgopro;

import android.text.TextUtils;
import android.view.View;

import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.util.ResultObserver;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

import io.reactivex.rxjava3.disposables.Disposable;

public final class VinReadObserver extends ResultObserver {
    public final ProBrandSelectDialog.VinPage owner;

    public VinReadObserver(ProBrandSelectDialog.VinPage page) {
        super();
        this.owner = page;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // The dialog keeps the handle of the running read here.
        owner.dialog.vinRequest = d;
    }

    @Override
    public final void onComplete() {
        // The result comes from a shared static, not from the observable, so it is whatever value
        // that field holds at completion.
        owner.dialog.vin = JNIConstant.VIN_CODE;
        if (TextUtils.isEmpty(owner.dialog.vin)) {
            // Clears the pending flag and the wheel's confirmed state, so the page no longer
            // counts as waiting or confirmed before a retry.
            owner.vinPending = false;
            owner.vinWheel.confirmed = false;
            owner.vinWheel.setVisibility(View.GONE);
            owner.vinHint.setText(ResUtils.getString(R.string.read_vin_fail));
            owner.vinHint.setTextColor(ResUtils.getColor(R.color.a1_red));
            owner.vinButton.setText(ResUtils.getString(R.string.vci_update_net_retry));
            owner.vinButton.setVisibility(View.VISIBLE);
        } else {
            owner.vinHint.setVisibility(View.GONE);
            owner.vinWheel.setText(owner.dialog.vin);
        }
    }
}
