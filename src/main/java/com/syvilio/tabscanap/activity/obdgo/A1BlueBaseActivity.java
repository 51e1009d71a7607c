package com.syvilio.tabscanap.activity.obdgo;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;

import app.listener.LocationPermissionObserver;
import permission.PermissionRequester;

/**
 * Base of the A1 screens that connect the VCI: asks for the permissions a Bluetooth scan needs,
 * has Bluetooth turned on, then opens the screen's device dialog.
 */
public abstract class A1BlueBaseActivity extends A1BaseActivity {
    public static final int REQUEST_ENABLE = 988;
    public static final String[] permissions = Build.VERSION.SDK_INT >= 31
            ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}
            : new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    public final PermissionRequester permissionRequester = new PermissionRequester(this);

    /** Shows the dialog that lists and connects the devices. */
    public abstract void showBluetoothDialog();

    /** Asks for the permissions; LocationPermissionObserver goes on to startScan. */
    public final void startBluetoothConnect() {
        showLoading();
        permissionRequester.request(permissions).subscribe(new LocationPermissionObserver(this));
    }

    public final void connectBluetooth() {
        startBluetoothConnect();
    }

    /** With Bluetooth on the device dialog opens; otherwise the user is asked to turn it on. */
    public final void startScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.isEnabled()) {
            showBluetoothDialog();
        } else {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE);
        }
    }

    /** Runs before the device dialog shows: the wait for permissions is over. */
    public final void prepareDialog() {
        dismissLoading();
    }

    public final void prepareConnect() {
        prepareDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ENABLE) {
            if (resultCode == Activity.RESULT_OK) {
                showBluetoothDialog();
            } else {
                dismissLoading();
            }
        }
    }
}
