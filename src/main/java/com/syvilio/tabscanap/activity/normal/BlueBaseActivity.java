/*
 * Base for activities that react to the Bluetooth adapter. stateReceiver listens for adapter state
 * broadcasts; when the adapter has turned on, it asks for location permission through
 * permissionRequester and hands the outcome to a LocationCheckCallback. Progress dialogs are
 * closed by onBluetoothReady, or when request 988 comes back with result 0. permissionRequester
 * has to be set before a turned-on broadcast arrives.
 */
package com.syvilio.tabscanap.activity.normal;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.syvilio.tabscanap.activity.BaseActivity;

import app.callback.LocationCheckCallback;
import permission.PermissionRequester;

public abstract class BlueBaseActivity extends BaseActivity {
    public PermissionRequester permissionRequester;
    /**
     * Fallback when the broadcast carries no EXTRA_STATE. 0 matches none of the adapter state
     * constants, so the switch takes its default branch.
     */
    public static final int DEFAULT_STATE = 0;

    public void onBluetoothReady() {
        dismissDialog();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 988 with result 0 (RESULT_CANCELED) closes the dialog; any other
        // result is left to the superclass.
        if (988 == requestCode && 0 == resultCode) {
            dismissDialog();
        }
    }

    public final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                //得到蓝牙状态值
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, DEFAULT_STATE);
                // Only STATE_ON does any work; turning on, turning off and off just break.
                switch (state) {
                    // 蓝牙开启中
                    case BluetoothAdapter.STATE_TURNING_ON:
                        break;
                    // 蓝牙打开状态
                    case BluetoothAdapter.STATE_ON:
                        // Up to API 28 only coarse location is requested; from API 29 on, fine
                        // location is requested as well.
                        if (Build.VERSION.SDK_INT <= 28) {
                            permissionRequester
                                    .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                                    .subscribe(new LocationCheckCallback(BlueBaseActivity.this));
                        } else {
                            permissionRequester
                                    .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                                    .subscribe(new LocationCheckCallback(BlueBaseActivity.this));
                        }
                        break;
                    // 正在关闭蓝牙
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        break;
                    // 蓝牙关闭状态
                    case BluetoothAdapter.STATE_OFF:
                        break;
                    default:
                        break;
                }
            }
        }
    };
}
