/*
 * Binds PayResultActivity's image and text views and routes the back button to onGoBack, failing
 * if any of these views is missing from the layout.
 */
package com.syvilio.tabscanap.activity.normal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.syvilio.tabscanobdpro.R;

public class PayResultActivity_ViewBinding implements Unbinder {
    @UiThread
    public PayResultActivity_ViewBinding(PayResultActivity target, View source) {
        target.imgPay = Utils.castView(Utils.findRequiredView(source, R.id.img_pay, "field 'imgPay'"), R.id.img_pay, "field 'imgPay'", ImageView.class);
        target.tvPay = Utils.castView(Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay'"), R.id.tv_pay, "field 'tvPay'", TextView.class);
        // The back button has no field; its click just finishes the activity through onGoBack.
        Utils.findRequiredView(source, R.id.back_pay, "method 'onGoBack'").setOnClickListener(v -> target.onGoBack());
    }

    @Override
    public void unbind() {
    }
}
