/*
 * Exercises the Bluetooth link to the diagnostic adapter on Robolectric's shadow Bluetooth stack.
 * bondedAdapter prepares one bonded device, with permissions granted and Bluetooth and GPS
 * switched on, and gives BluetoothConnector the app as its context; pickAdapter then walks an A1
 * connect screen through its scan dialog to a tap on the first row. The tests check the connected
 * status in JNIConstant and DiagnosticViewModel, the identity shown on the adapter's page, and a
 * firmware update that runs to its final state against a local backend. waitFor drains the main
 * looper between 10 ms sleeps for up to 30 s, and fails if the condition never holds.
 */
package com.syvilio.tabscanap.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.manager.ReportLinkOpener;
import com.google.android.gms.internal.measurement.GlobalSettings;
import com.syvilio.tabscanap.activity.normal.VciActivity;
import com.syvilio.tabscanap.activity.obdgo.A1BlueBaseActivity;
import com.syvilio.tabscanap.activity.obdgo.A1MyVciActivity;
import com.syvilio.tabscanap.activity.obdgo.A1OBDConnectActivity;
import com.syvilio.tabscanap.activity.obdgo.A1VciUpdateActivity;
import com.syvilio.tabscanap.activity.obdgo.A1VciUpdateBluetoothActivity;
import com.syvilio.tabscanap.bean.event.Vci;
import com.syvilio.tabscanap.bean.normal.BluetoothBean;
import com.syvilio.tabscanap.fragment.obdgo.A1BluetoothFragment;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;
import com.syvilio.tabscanobdpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;
import bluetooth.BluetoothSessionHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BluetoothConnectorTest {

    /**
     * One adapter bonded to the phone, with Bluetooth and location on and their permissions
     * granted; the start (MultiTaskHandler) has handed the connector the app.
     */
    public static BluetoothDevice bondedAdapter() {
        Application app = RuntimeEnvironment.getApplication();
        // Both permission sets are granted, so neither the A1 screens nor VciActivity find a
        // permission missing.
        shadowOf(app).grantPermissions(A1BlueBaseActivity.permissions);
        shadowOf(app).grantPermissions(VciActivity.PERMISSIONS);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // Every test in this class uses this same address for the device.
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("OBD VCI A1");
        // The adapter reports this device as its only bonded device.
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        // The connector keeps its Context in a static field, which is set directly here.
        BluetoothConnector.context = app;
        return device;
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // This 30 s deadline is the longest in these tests, and the firmware update relies on it.
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** On an A1 connect screen: the Bluetooth button, the scan's list, a tap on the adapter. */
    private static void pickAdapter(FragmentActivity screen) {
        // Opens the Bluetooth dialog, then broadcasts ACTION_DISCOVERY_STARTED and drains the
        // looper each time, so the dialog sees a scan begin before its first row is tapped.
        screen.findViewById(R.id.to_bluetooth).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED));
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is found by its fragment tag "Bluetooth", and its list by the id blue_list
        // inside the dialog's rootView.
        A1BluetoothFragment dialog = (A1BluetoothFragment) screen.getSupportFragmentManager().findFragmentByTag("Bluetooth");
        ListView list = dialog.rootView.findViewById(R.id.blue_list);
        list.performItemClick(null, 0, 0);
    }

    private static String text(FragmentActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void connectingToTheBondedAdapterMarksTheVciConnected() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("OBD VCI");
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        BluetoothBean bean = new BluetoothBean();
        bean.setAddress("00:11:22:33:44:55");
        bean.setName("OBD VCI");
        // The session bean names the same address and name as the bonded device, so
        // ensureConnected works with that device.
        BluetoothSessionHolder.setBluetoothBean(bean);
        BluetoothConnector.context = RuntimeEnvironment.getApplication();

        // ensureConnected must return true; the looper is drained afterwards, so any status
        // updates posted to the main thread land before the checks.
        assertTrue(BluetoothConnector.ensureConnected());
        shadowOf(Looper.getMainLooper()).idle();

        // Status 1 must show both in the static JNIConstant.VciStatus and in the Vci value of
        // DiagnosticViewModel, and the connector's socket must report itself connected.
        assertEquals(1, JNIConstant.VciStatus);
        Vci vci = DiagnosticViewModel.getInstance().getVciLiveData().getValue();
        assertEquals(1, vci.VciStatus);
        assertTrue(BluetoothConnector.socket.isConnected());
    }

    @Test
    public void pickingTheAdapterConnectsItAndItsPageShowsItsIdentity() throws Exception {
        bondedAdapter();
        // setup() builds the whole screen before pickAdapter looks up its views.
        A1OBDConnectActivity connect = Robolectric.buildActivity(A1OBDConnectActivity.class).setup().get();
        pickAdapter(connect);
        // Linked, the connect screen closes by itself.
        waitFor(connect::isFinishing);
        assertEquals(1, JNIConstant.VciStatus);

        A1MyVciActivity page = Robolectric.buildActivity(A1MyVciActivity.class).setup().get();
        // The page's values arrive asynchronously; waiting for the communication version 2.01
        // gives time for the rest, which are then read directly.
        waitFor(() -> "2.01".equals(text(page, R.id.communication_version)));
        assertEquals("SVOBD24010000123", text(page, R.id.sn_code));
        assertEquals("7KQ2M9", text(page, R.id.password));
        // The firmware version must not be empty, so the equality below cannot pass on two empty
        // strings.
        assertFalse(ReportLinkOpener.getFirmwareVersion().isEmpty());
        assertEquals(ReportLinkOpener.getFirmwareVersion(), text(page, R.id.firmware_version));
    }

    @Test
    public void theA1FirmwareUpdateEndsInstalled() throws Exception {
        // This test starts its own backend for the update downloads and stops it in finally, even
        // when an assertion fails.
        BackendStandIn backend = new BackendStandIn();
        GlobalSettings.baseUrl = "http://127.0.0.1:" + backend.start(0) + "/";
        try {
            bondedAdapter();
            A1VciUpdateBluetoothActivity connect = Robolectric.buildActivity(A1VciUpdateBluetoothActivity.class).setup().get();
            pickAdapter(connect);
            // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity can then
            // pass it on to build the update screen.
            waitFor(() -> shadowOf(connect).peekNextStartedActivity() != null);
            A1VciUpdateActivity update = Robolectric.buildActivity(A1VciUpdateActivity.class,
                    shadowOf(connect).getNextStartedActivity()).setup().get();
            // The update button is pressed only after updateState has reached 1.
            waitFor(() -> update.updateState == 1);

            update.findViewById(R.id.update_btn).performClick();
            // Downloaded, unpacked and flashed; restarted on it, the VCI runs the newest firmware.
            waitFor(() -> update.updateState == 2);
            // After the flash, the current-version label reads the localized prefix followed by
            // V1.06, and the button shows the up-to-date text.
            assertEquals(update.getString(R.string.current_version) + "V1.06", text(update, R.id.curr_ver));
            assertEquals(update.getString(R.string.vci_current_version_new), text(update, R.id.update_btn));
        } finally {
            backend.stop();
        }
    }
}
