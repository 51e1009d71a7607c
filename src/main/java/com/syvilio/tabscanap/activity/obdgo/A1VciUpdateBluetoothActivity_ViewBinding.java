/*
 * Butter Knife binding for A1VciUpdateBluetoothActivity. It binds the image view into updateImage
 * and wires the to_bluetooth and how_to_connect views to their click handlers. Each lookup uses
 * findRequiredView, so a layout without any of these ids fails when the binding is created.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import com.syvilio.tabscanobdpro.R;

import butterknife.internal.Utils;

public class A1VciUpdateBluetoothActivity_ViewBinding extends A1BaseActivity_ViewBinding {
  @UiThread
  public A1VciUpdateBluetoothActivity_ViewBinding(final A1VciUpdateBluetoothActivity target, View source) {
    super(target, source);

    target.updateImage = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'updateImage'"), R.id.image, "field 'updateImage'", ImageView.class);
    View view;
    // These two views are not stored in fields; only their click listeners keep a reference to the
    // activity.
    view = Utils.findRequiredView(source, R.id.to_bluetooth, "method 'onToBluetoothClicked'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onToBluetoothClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.how_to_connect, "method 'onHowToConnectClicked'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onHowToConnectClicked();
      }
    });
  }
}
