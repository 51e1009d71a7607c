/*
 * While VciActivity is scanning, takes each Bluetooth device the scanner reports, adds new
 * supported devices to the activity's found list, updates the count label and refreshes the device
 * list.
 */
package com.syvilio.tabscanap.activity.normal;

import android.bluetooth.BluetoothDevice;

import com.syvilio.tabscanap.bean.normal.BluetoothBean;
import com.syvilio.tabscanap.util.ResUtils;

import java.util.ArrayList;

import bluetooth.BluetoothScanner;

public final class DeviceFoundListener implements BluetoothScanner.DeviceFoundCallback {

    public final VciActivity activity;

    public DeviceFoundListener(VciActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDeviceFound(BluetoothDevice bluetoothDevice) {
        VciActivity activity = this.activity;
        // Results arriving after scanning stops are dropped without touching the UI.
        if (activity.scanning) {
            String name = bluetoothDevice.getName();
            ArrayList arrayList = activity.foundDevices;
            // A device is added at most once, and only if its name passes the supported-name
            // check.
            if (!arrayList.contains(bluetoothDevice) && ResUtils.isSupportedDeviceName(name)) {
                // beanList entries are matched to the device by address string.
                for (BluetoothBean bean : (ArrayList<BluetoothBean>) activity.beanList) {
                    // Already known devices are ignored entirely
                    if (bean.getAddress().equals(bluetoothDevice.getAddress())) {
                        return;
                    }
                }
                arrayList.add(bluetoothDevice);
            }
            // The count label may be absent, so it is null-checked; the list refresh still runs
            // either way.
            if (activity.btDevices != null) {
                activity.btDevices.setText(String.valueOf(arrayList.size()));
            }
            activity.refreshDeviceList();
        }
    }
}
