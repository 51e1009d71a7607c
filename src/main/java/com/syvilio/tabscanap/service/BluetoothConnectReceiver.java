/*
 * Handles Bluetooth pairing requests only for the device held by BluetoothSessionHolder, and skips
 * any device that is already bonded. For a matching device it sets a fixed PIN on the device and
 * then completes pairing through ReflectHelper.finishPairing. When setPin reports success, the
 * broadcast is aborted so that receivers later in the ordered delivery do not handle the same
 * request.
 */
package com.syvilio.tabscanap.service;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.syvilio.tabscanap.bean.normal.BluetoothBean;
import com.syvilio.tabscanap.util.AppConstants;

import reflect.ReflectHelper;

import bluetooth.BluetoothSessionHolder;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

public class BluetoothConnectReceiver extends BroadcastReceiver {
    /**
     * Fixed PIN that is passed to every accepted pairing request, encoded by toBytes.
     */
    public final String pin;

    public BluetoothConnectReceiver() {
        pin = "1234";
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        boolean canceledBond = false;

        if(TextUtils.equals("android.bluetooth.device.action.PAIRING_REQUEST", intent.getAction()))
        {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            BluetoothBean sessionDevice = BluetoothSessionHolder.getCurrentDevice();
            // A null device makes equalsIgnoreCase compare with null and return false, so
            // getBondState is reached only for a real device; 12 is the platform's BOND_BONDED
            // value, which excludes devices that are already paired.
            if((sessionDevice != null) && (sessionDevice.getAddress().equalsIgnoreCase(device != null ? device.getAddress() : null)) && (device.getBondState() != 12))
            {
                try {
                    // setPin returns true when the PIN was accepted, and that result alone decides
                    // whether the broadcast is aborted below.
                    canceledBond = device.setPin(toBytes(pin));
                    int logLevel = AppConstants.logLevel;
                    ReflectHelper.finishPairing(device.getClass(), device);
                    if (canceledBond)
                        abortBroadcast();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Encodes as UTF-8 and returns null for null, empty or more than 16 bytes, which is the
     * Bluetooth PIN length limit; "1234" gives 4 bytes and passes.
     */
    private byte[] toBytes(String string) {
        if (string != null)
            try {
                byte[] bytes = string.getBytes(StandardCharsets.UTF_8.name());
                if ((bytes.length > 0) && (bytes.length <= 16))
                    return bytes;
            } catch (UnsupportedEncodingException e) {
            }
        return null;
    }
}
