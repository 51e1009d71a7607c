/*
 * Observes the VIN read started by ZCReadVinActivity. Each emitted value is a progress count shown
 * on the bar and in the formatted text alongside the bar's maximum. On completion it copies
 * JNIConstant.VIN_CODE into the activity and switches to the manual input layout. The subscription
 * is stored so the activity can dispose of it on destroy.
 */
package com.syvilio.tabscanap.activity.zc;

import android.text.TextUtils;
import android.view.View;

import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.util.ResultObserver;
import com.syvilio.tabscanobdpro.R;

import io.reactivex.rxjava3.disposables.Disposable;

public final class VinReadObserver extends ResultObserver {
    public final ZCReadVinActivity activity;

    public VinReadObserver(ZCReadVinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(Object value) {
        ZCReadVinActivity activity = this.activity;
        // The cast assumes each value is an Integer; with the maximum of 27 set by the activity, a
        // value of 9 is formatted with 9 and 27.
        activity.readprogress.setProgress((int) value);
        activity.readvin.setText(String.format(activity.getString(R.string.readvin), value, activity.readprogress.getMax()));
    }

    @Override
    public final void onComplete() {
        String vin = JNIConstant.VIN_CODE;
        ZCReadVinActivity activity = this.activity;
        activity.vin = vin;

        activity.layoutInputvin.setVisibility(View.VISIBLE);
        activity.layoutAutovin.setVisibility(View.GONE);
        activity.vinHint.setVisibility(View.GONE);
        if (TextUtils.isEmpty(activity.vin)) {
            // Setting this text fires the field's text watcher, so the read VIN goes through
            // onVinChange's length and validity checks.
            activity.autovinInput.setText(activity.vin);
        } else {
            activity.autovinInput.setText(activity.vin);
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        this.activity.disposable = d;
    }
}
