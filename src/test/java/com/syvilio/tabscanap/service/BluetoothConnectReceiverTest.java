/*
 * Checks that a pairing request broadcast for the device whose address matches the bean held in
 * BluetoothSessionHolder gets the PIN 1234 set on that device. The broadcast is sent as an ordered
 * one and the main looper is drained, so the app's receiver runs before the PIN is read back from
 * the device's shadow.
 */
package com.syvilio.tabscanap.service;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;

import com.syvilio.tabscanap.bean.normal.BluetoothBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bluetooth.BluetoothSessionHolder;

@RunWith(RobolectricTestRunner.class)
public class BluetoothConnectReceiverTest {
    @Test
    public void pairingRequestOfTheChosenVciGetsPin1234() {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        BluetoothBean bean = new BluetoothBean();
        bean.setAddress("00:11:22:33:44:55");
        // The session's chosen address equals the requesting device's address, which is what makes
        // this request the chosen VCI's.
        BluetoothSessionHolder.setBluetoothBean(bean);

        RuntimeEnvironment.getApplication().sendOrderedBroadcast(
                new Intent(BluetoothDevice.ACTION_PAIRING_REQUEST).putExtra(BluetoothDevice.EXTRA_DEVICE, device), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals("1234".getBytes(), shadowOf(device).getPin());
    }
}
