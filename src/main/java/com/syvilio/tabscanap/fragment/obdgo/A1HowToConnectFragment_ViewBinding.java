/*
 * Fills A1HowToConnectFragment's imageView from the how_to_connect view and forwards clicks on
 * close_diag to onViewClicked; unbind does nothing.
 */
package com.syvilio.tabscanap.fragment.obdgo;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.syvilio.tabscanobdpro.R;

import butterknife.internal.Utils;

public class A1HowToConnectFragment_ViewBinding implements Unbinder {

    @UiThread
    public A1HowToConnectFragment_ViewBinding(final A1HowToConnectFragment target, View source) {
        // A missing or wrongly typed how_to_connect view raises an exception as soon as the
        // binding is built.
        target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.how_to_connect, "field 'imageView'"), R.id.how_to_connect, "field 'imageView'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.close_diag, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
