/*
 * Home screen of the tech flow that inflates its view binding once, sets up a title bar with
 * settings on the left and a VCI status icon on the right, and lists brands. A BrandData listener
 * is registered in initViews and removed in onDestroy. Each onResume asks BrandData to refresh,
 * and the brands-loaded callback filters the brand list and rebuilds the adapter. Both the right
 * icon and the right click depend on whether JNIConstant.VciStatus is 0.
 */
package com.syvilio.tabscanap.activity.tech;

import android.view.View;


import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.activity.obdgo.A1MyVciActivity;
import com.syvilio.tabscanap.activity.obdgo.A1OBDConnectActivity;
import com.syvilio.tabscanap.adapter.tech.BrandAdapter;
import com.syvilio.tabscanap.bean.event.Vci;
import com.syvilio.tabscanap.databinding.ActTechMainBinding;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.widget.hardcustom.AppTitleBar;
import com.syvilio.tabscanap.widget.simplecustom.NoScrollManager;
import com.syvilio.tabscanobdpro.R;

import java.util.ArrayList;

import listener.DataStreamItem;

import filter.BrandFilter;

import iterator.LazyIterator;

import operator.ObjFilter;

import brand.BrandData;

public class MainActivity extends BaseWithLayoutActivity
    implements AppTitleBar.OnLeftClickListener, AppTitleBar.OnRightClickListener {
  public ActTechMainBinding binding;
  public AppTitleBar titleBar;
  public BrandAdapter brandAdapter;

  @Override
  public void onLeftClick(View v) {
    openActivity(SettingActivity.class);
  }

  @Override
  public void onRightClick(View v) {
    // VciStatus 0 opens the OBD connect screen; any other value opens the VCI screen.
    if (JNIConstant.VciStatus == 0) {
      launchActivity(A1OBDConnectActivity.class, false);
    } else {
      launchActivity(A1MyVciActivity.class, false);
    }
  }

  @Override
  public final View getTitleBarView() {
    return titleBar.getBarView();
  }

  @Override
  public final View createContentView() {
    // Inflates only on the first call, so repeated calls return the same root; titleBar is
    // assigned only here, so getTitleBarView needs this to have run first.
    if (binding == null) {
      binding =
          ActTechMainBinding.inflate(getLayoutInflater());
      titleBar = binding.titleLayout.titleBar;
    }
    return binding.getRoot();
  }

  @Override
  public final void initViews() {
    titleBar.setTitle("\u6b27\u8f66\u5b9d");
    titleBar.setLeftImage(R.drawable.ic_a1_top_setting);
    titleBar.setOnLeftClickListener(this);
    titleBar.setOnRightClickListener(this);
    // Paired with the unregister in onDestroy.
    BrandData.instance.register(this.brandListener);
    if (JNIConstant.VciStatus == 0) {
      titleBar.setRightImage(R.mipmap.vci_status_disconnection);
    } else {
      titleBar.setRightImage(R.mipmap.vci_status_connected);
    }
  }

  @Override
  public final void onVciStatusChanged(Vci vci) {
    // Reads the static status rather than a field of the event, so the icon reflects
    // JNIConstant.VciStatus at the time of the call.
    if (JNIConstant.VciStatus == 0) {
      titleBar.setRightImage(R.mipmap.vci_status_disconnection);
    } else {
      titleBar.setRightImage(R.mipmap.vci_status_connected);
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    BrandData.instance.unregister(this.brandListener);
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Brands are refreshed every time the screen returns to the foreground, and the list is
    // rebuilt through brandListener.
    BrandData.instance.refresh();
  }

  public final DataStreamItem brandListener =
      new DataStreamItem() {
        @Override
        public final void onBrandsLoaded() {
          // Walks BrandData.instance.brands through BrandFilter(2) and copies the kept brands into
          // a new list, so the adapter does not share BrandData's list.
          ArrayList brands = BrandData.instance.brands;
          LazyIterator lazyIterator = new LazyIterator(brands);
          BrandFilter brandFilter = new BrandFilter(2);
          ObjFilter iterator = new ObjFilter(lazyIterator, brandFilter);
          ArrayList arrayList = new ArrayList();
          while (iterator.hasNext()) {
            arrayList.add(iterator.next());
          }
          // A new adapter and layout manager are set on every load, which replaces the previous
          // list state.
          brandAdapter = new BrandAdapter(arrayList);
          binding.brandList.setLayoutManager(new NoScrollManager(MainActivity.this));
          binding.brandList.setAdapter(brandAdapter);
        }

        public final void onHideLoading() {}

        // The remaining callbacks are empty; only onBrandsLoaded changes the screen.
        @Override
        public final void onEmptyResult() {}

        @Override
        public final void onModelsLoaded() {}

        @Override
        public final void onYearsLoaded() {}

        @Override
        public final void onCompleted() {}

        @Override
        public final void onVinResult(String vin) {}
      };
}
