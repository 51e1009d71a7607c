/*
 * Click handler that reads the fuel consumption screen's static state and calls
 * ActivityNavigator.startConnectIfDisconnected(), reading the app level only when that call
 * returns true.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.view.View;

import com.syvilio.tabscanap.util.AppConstants;

import app.coding2.ActivityNavigator;

public final class FuelConsumptionClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View v) {
    int state = ProFuelConsumptionActivity.state;
    if (ActivityNavigator.startConnectIfDisconnected()) {
      int level = AppConstants.level;
    }
  }
}
