/*
 * Runs a Bluetooth search and lists the devices it finds. Turning the switch on starts work on an
 * io thread whose result BluetoothSwitchObserver gets on the main thread. Turning it off stops the
 * scanner and disables the adapter. onBluetoothReady clears foundDevices and starts a scan, and
 * refreshDeviceList rebuilds the rows from foundDevices. Tapping a row calls connect, which stops
 * the scan, stores the device in BluetoothSessionHolder, bonds if needed and runs ConnectionTask
 * on its own thread. The state receiver registered in initViews is unregistered in onDestroy.
 */
package com.syvilio.tabscanap.activity.normal;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.syvilio.tabscanap.bean.normal.BluetoothBean;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanobdpro.R;

import java.util.ArrayList;

import app.click.ClickDispatcher;
import bluetooth.BluetoothScanner;
import bluetooth.BluetoothSessionHolder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import permission.PermissionRequester;
import vci.ConnectionTask;

/**
 * VCI page of the normal version: the Bluetooth switch, a search for VCI adapters nearby and the list
 * of those found; tapping one pairs and connects it.
 */
public class VciActivity extends BlueBaseActivity {
    /**
     * Location permissions that handleClick requests before a search.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    public Context context;
    public BluetoothAdapter bluetoothAdapter;
    /**
     * Set to true when a scan starts in onBluetoothReady and to false when connect runs.
     */
    public boolean scanning;
    /**
     * Rows are rebuilt from this list in its own order, so a row's position is also its index
     * here.
     */
    public final ArrayList<BluetoothDevice> foundDevices = new ArrayList<>();
    public final ArrayList<BluetoothBean> beanList = new ArrayList<>();
    public TextView btDevices;
    public CompoundButton openBtSwitch;
    public ArrayAdapter<String> listAdapter;
    public BluetoothScanner scanner;

    @Override
    public final int getLayoutId() {
        return R.layout.act_vci;
    }

    @Override
    public final void initViews() {
        context = this;
        permissionRequester = new PermissionRequester(this);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        scanner = new BluetoothScanner(this, new DeviceFoundListener(this));
        btDevices = findViewById(R.id.vci_found_count);
        openBtSwitch = findViewById(R.id.vci_bt_switch);
        // The initial state is set before the listener is attached, so it does not fire the
        // listener. A missing adapter shows the switch as off.
        openBtSwitch.setChecked(bluetoothAdapter != null && bluetoothAdapter.isEnabled());
        openBtSwitch.setOnCheckedChangeListener((button, checked) -> {
            // With no adapter the switch changes, but nothing else happens.
            if (bluetoothAdapter == null) return;
            if (checked) {
                Observable.create(new androidx.core.view.inputmethod.SharedCallbackDispatcher(3, this))
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new BluetoothSwitchObserver(this));
            } else {
                scanner.stop(bluetoothAdapter);
                bluetoothAdapter.disable();
            }
        });
        findViewById(R.id.vci_search).setOnClickListener(new ClickDispatcher(2, this));
        ((TextView) findViewById(R.id.vci_state)).setText(JNIConstant.VciStatus == 1 ? R.string.versions_vci_connected : R.string.versions_vci_disconnected);
        listAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView list = findViewById(R.id.vci_devices);
        list.setAdapter(listAdapter);
        // This position is valid for foundDevices because refreshDeviceList adds rows in that
        // list's order.
        list.setOnItemClickListener((parent, view, position, id) -> connect(foundDevices.get(position)));
        // This registration must match the unregisterReceiver call in onDestroy.
        registerReceiver(stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    /** The search button: asks for the location permission, then searches once Bluetooth is ready. */
    public static void handleClick(VciActivity activity) {
        // If Bluetooth is off, the search only checks the switch, which runs the switch listener's
        // turn-on path. A later tap is needed to search.
        if (activity.bluetoothAdapter == null || !activity.bluetoothAdapter.isEnabled()) {
            activity.openBtSwitch.setChecked(true);
            return;
        }
        // LocationCheckCallback receives the result of the permission request.
        activity.permissionRequester.request(PERMISSIONS).subscribe(new app.callback.LocationCheckCallback(activity));
    }

    @Override
    public void onBluetoothReady() {
        super.onBluetoothReady();
        // Clearing the list and refreshing before the scan starts shows an empty list and a count
        // of 0 in the meantime.
        scanning = true;
        foundDevices.clear();
        refreshDeviceList();
        scanner.start(bluetoothAdapter);
    }

    public final void refreshDeviceList() {
        listAdapter.clear();
        for (BluetoothDevice device : foundDevices) {
            // Each row reads as the name, a line break, then the address. A null name is
            // concatenated as the text "null".
            listAdapter.add(device.getName() + "\n" + device.getAddress());
        }
        listAdapter.notifyDataSetChanged();
        btDevices.setText(String.valueOf(foundDevices.size()));
    }

    public final void connect(BluetoothDevice device) {
        // The search ends before connecting, so a tap stops further results.
        scanning = false;
        scanner.stop(bluetoothAdapter);
        BluetoothBean bean = new BluetoothBean();
        bean.setAddress(device.getAddress());
        bean.setName(device.getName());
        BluetoothSessionHolder.setBluetoothBean(bean);
        // A bond is created only when there is none. Devices that are bonding or already bonded
        // skip this step.
        if (device.getBondState() == BluetoothDevice.BOND_NONE) {
            device.createBond();
        }
        // ConnectionTask runs on a new thread so it stays off the main thread. It starts right
        // after createBond returns.
        new Thread(new ConnectionTask()).start();
    }

    @Override
    public final void onDestroy() {
        // The scanner is stopped and the receiver is released together, matching their setup in
        // initViews.
        super.onDestroy();
        scanner.stop(bluetoothAdapter);
        unregisterReceiver(stateReceiver);
    }
}
