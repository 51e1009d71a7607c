/*
 * Binds ProCodingActivity's recycler list and search view from the inflated layout, after the base
 * class binds its own views. Each lookup fails at bind time if the id is absent from the layout or
 * the view has a different type.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.syvilio.tabscanap.activity.obdgo.A1BaseActivity_ViewBinding;
import com.syvilio.tabscanap.widget.hardcustom.ESearchView;
import com.syvilio.tabscanobdpro.R;

public class ProCodingActivity_ViewBinding extends A1BaseActivity_ViewBinding {
  @UiThread
  public ProCodingActivity_ViewBinding(ProCodingActivity target, View source) {
    super(target, source);

    target.recycle = Utils.castView(Utils.findRequiredView(source, R.id.recycle, "field 'recycle'"), R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.searchView = Utils.castView(Utils.findRequiredView(source, R.id.search_tv, "field 'searchView'"), R.id.search_tv, "field 'searchView'", ESearchView.class);
  }
}
