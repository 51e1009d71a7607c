/*
 * Base class for Bluetooth screens that chooses the runtime permissions to request by OS level,
 * owns a PermissionRequester, and hides the loading indicator when request 988 returns with result
 * code 0 or when onBluetoothRestored runs. Its constructor also builds a Bluetooth adapter state
 * receiver that requests the permissions again when the adapter reports the on state.
 */
package com.syvilio.tabscanap.activity.tech;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.util.AppConstants;

import java.util.ArrayList;

import permission.PermissionRequester;

import config.AppState;

public abstract class BlueBaseActivity extends BaseWithLayoutActivity {
  /**
   * Built once at class load: API 31 and above get the three Bluetooth runtime permissions, while
   * older releases get coarse and fine location.
   */
  public static final String[] permissions;

  static {
    ArrayList list = new ArrayList();
    if (Build.VERSION.SDK_INT >= 31) {
      list.add("android.permission.BLUETOOTH_SCAN");
      list.add("android.permission.BLUETOOTH_ADVERTISE");
      list.add("android.permission.BLUETOOTH_CONNECT");
    } else {
      list.add("android.permission.ACCESS_COARSE_LOCATION");
      list.add("android.permission.ACCESS_FINE_LOCATION");
    }
    String[] arryt = new String[0];
    // The empty array only supplies the element type; toArray allocates a new array of the list's
    // size.
    permissions = (String[]) list.toArray(arryt);
  }

  public final PermissionRequester permissionRequester;

  public BlueBaseActivity() {
    this.permissionRequester = new PermissionRequester(this);
    // The receiver is created here but never registered.
    new BroadcastReceiver() {
      @Override
      public final void onReceive(Context context, Intent intent) {
        // While AppState.suspended is set, every broadcast is ignored.
        if (AppState.suspended) {
          return;
        }
        if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(intent.getAction())) {
          // Values follow BluetoothAdapter: 10 off, 11 turning on, 12 on, 13 turning off; a
          // missing extra reads as 0 and matches no case.
          int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 0);
          switch (state) {
            case 10:
              int unused = AppConstants.level;
              break;
            case 11:
              int unused2 = AppConstants.level;
              break;
            case 12:
              int unused3 = AppConstants.level;
              // Only the on state triggers a request, and the result goes to a
              // LocationPermissionObserver bound to this activity.
              BlueBaseActivity.this.permissionRequester.request(permissions).subscribe(new LocationPermissionObserver(BlueBaseActivity.this));
              break;
            case 13:
              int unused4 = AppConstants.level;
              break;
          }
        }
      }
    };
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Result code 0 is Activity.RESULT_CANCELED.
    if (988 == requestCode && resultCode == 0) {
      hideLoading();
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
  }

  /**
   * Subclasses may override this; the default only hides the loading indicator.
   */
  public void onBluetoothRestored() {
    hideLoading();
  }
}
