/*
 * Finds the required view with id recycle and assigns it to the activity's RecyclerView field
 * after the base binding. A missing or wrongly typed view throws at bind time, naming the field.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanobdpro.R;

import butterknife.internal.Utils;

public class A1DataLogListActivity_ViewBinding extends A1BaseActivity_ViewBinding {
  @UiThread
  public A1DataLogListActivity_ViewBinding(A1DataLogListActivity activity, View view) {
    super(activity, view);
    activity.recycle = Utils.castView(Utils.findRequiredView(view, R.id.recycle, "field 'recycle'"), R.id.recycle, "field 'recycle'", RecyclerView.class);
  }
}
