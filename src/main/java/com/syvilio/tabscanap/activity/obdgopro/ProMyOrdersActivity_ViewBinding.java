/*
 * Binds the order list and the swipe-refresh container of ProMyOrdersActivity. It also wires the
 * record_consume view to reload orders and reveal the list.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvilio.tabscanap.activity.obdgo.A1BaseActivity_ViewBinding;
import com.syvilio.tabscanap.widget.hardcustom.AutoLoadRecyclerView;
import com.syvilio.tabscanobdpro.R;

import lib.shared.app.presenter.order.OrderListPresenter;

public class ProMyOrdersActivity_ViewBinding extends A1BaseActivity_ViewBinding {
  @UiThread
  public ProMyOrdersActivity_ViewBinding(final ProMyOrdersActivity target, View source) {
    super(target, source);

    target.listConsume = Utils.castView(Utils.findRequiredView(source, R.id.list_consume, "field 'listConsume'"), R.id.list_consume, "field 'listConsume'", AutoLoadRecyclerView.class);
    target.swipe = Utils.castView(Utils.findRequiredView(source, R.id.swipe, "field 'swipe'"), R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.record_consume, "method 'onRecordConsume'");
    // The debouncing listener ignores further clicks until the main thread resets it, so a quick
    // double tap triggers only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The false argument is passed straight to the presenter's loadOrders. The list is made
        // visible right after the load request, whatever its outcome.
        OrderListPresenter.instance.loadOrders(false);
        target.listConsume.setVisibility(View.VISIBLE);
      }
    });
  }
}
