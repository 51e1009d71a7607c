/*
 * Binds the fragment's view: finds the required main_gv view in the inflated layout, casts it to
 * RecyclerView and stores it in mainGv. unbind does nothing, so the reference is kept.
 */
package com.syvilio.tabscanap.fragment.obdgo;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.syvilio.tabscanobdpro.R;


public class MineMainFragment_ViewBinding implements Unbinder {
  @UiThread
  public MineMainFragment_ViewBinding(MineMainFragment target, View source) {
    target.mainGv = Utils.castView(Utils.findRequiredView(source, R.id.main_gv, "field 'mainGv'"), R.id.main_gv, "field 'mainGv'", RecyclerView.class);
  }

    @Override
    public void unbind() {
    }
}
