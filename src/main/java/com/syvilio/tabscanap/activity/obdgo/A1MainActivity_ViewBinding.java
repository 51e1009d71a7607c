/*
 * Wires A1MainActivity after the base binding: the VIN text, the botView strip and the tab host
 * are found by id and cast to their field types, and the two header buttons get click listeners
 * that call headerLeft and headerRight.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.syvilio.tabscanap.widget.simplecustom.MainTabHost;
import com.syvilio.tabscanobdpro.R;

public class A1MainActivity_ViewBinding extends A1BaseActivity_ViewBinding {

    @UiThread
    public A1MainActivity_ViewBinding(final A1MainActivity target, View source) {
        super(target, source);

        View view;
        // findRequiredView throws an exception that quotes the given field or method name when the
        // id is missing, so every id here must exist in the activity's layout.
        target.vinTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_header_title1, "field 'vinTitle'"), R.id.tv_header_title1, "field 'vinTitle'", TextView.class);
        target.botView = Utils.castView(Utils.findRequiredView(source, R.id.botView, "field 'botView'"), R.id.botView, "field 'botView'", LinearLayout.class);
        target.tabHost = Utils.castView(Utils.findRequiredView(source, R.id.tabs, "field 'tabHost'"), R.id.tabs, "field 'tabHost'", MainTabHost.class);
        view = Utils.findRequiredView(source, R.id.header_left, "method 'headerLeft'");
        view.setOnClickListener(v -> target.headerLeft(v));

        view = Utils.findRequiredView(source, R.id.header_right, "method 'headerRight'");
        view.setOnClickListener(v -> target.headerRight(v));
    }

    @Override
    public void unbind() {
    }
}
