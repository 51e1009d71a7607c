/*
 * Butter Knife binder that looks up the two image views of UserGuidanceActivity and assigns them
 * to its fields. findRequiredView and castView throw if an id is missing or has the wrong type,
 * and unbind releases nothing.
 */
package com.syvilio.tabscanap.activity.normal;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.syvilio.tabscanobdpro.R;


public class UserGuidanceActivity_ViewBinding implements Unbinder {
    @UiThread
    public UserGuidanceActivity_ViewBinding(UserGuidanceActivity target, View source) {
        target.mIvTopImg = Utils.castView(Utils.findRequiredView(source, R.id.iv_top_img, "field 'mIvTopImg'"), R.id.iv_top_img, "field 'mIvTopImg'", ImageView.class);
        target.mIvQrCode = Utils.castView(Utils.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'"), R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }

}
