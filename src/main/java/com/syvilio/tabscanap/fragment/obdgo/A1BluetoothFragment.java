/*
 * Shows a non-cancelable dialog that scans for Bluetooth devices with supported names, lists them,
 * and lets the user pick one as the session's device. onStart registers a broadcast receiver and
 * starts discovery. The receiver fills the shared devices list, moves devices whose bond changed
 * to the top, and answers pairing requests for the saved device with a fixed PIN. Tapping a row
 * stores or clears the choice in BluetoothSessionHolder, bonds and opens a GATT link, then runs a
 * ConnectionTask on a new thread. onDestroyView undoes the receiver, discovery and GATT work.
 */
package com.syvilio.tabscanap.fragment.obdgo;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.blankj.utilcode.util.Utils;
import com.syvilio.tabscanap.bean.normal.BluetoothBean;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

import app.clicks.BluetoothDeviceAdapter;

import bluetooth.BluetoothSessionHolder;

import org.greenrobot.eventbus.EventBus;

import reflect.ReflectHelper;

import vci.ConnectionTask;
import vci.DiagnosticObserver;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Set;

public class A1BluetoothFragment extends DialogFragment {

    /**
     * Fallback for EXTRA_STATE when the extra is missing; 0 equals none of the BluetoothAdapter
     * STATE_ constants, so the switch then does nothing.
     */
    public static final int DEFAULT_VALUE = 0;
    public final int layoutId = R.layout.dialog_obdgo_bluetooth;

    @BindView(R.id.blue_list)
    ListView blueList;
    @BindView(R.id.search_hint)
    LinearLayout searchHint;
    public View rootView;

    /**
     * Backs the list view: the adapter wraps this same instance, so the receiver and onItemClick
     * change it in place and need only notifyDataSetChanged. It is cleared and re-seeded each time
     * discovery starts.
     */
    public final ArrayList<BluetoothDevice> devices = new ArrayList<>();
    /**
     * Created only in the DISCOVERY_STARTED branch, so it stays null until the first scan begins;
     * the other users check it for null first.
     */
    public BluetoothDeviceAdapter adapter;
    /**
     * Link opened for the last tapped device; it is closed before a new one is opened and again in
     * onDestroyView.
     */
    private BluetoothGatt gatt;
    /**
     * Set after registerReceiver in onStart so that onDestroyView unregisters only a receiver that
     * was registered; Android throws for an unknown receiver.
     */
    public boolean registered;

    /**
     * Runs on the main thread for the six actions registered in onStart and keeps devices and the
     * adapter in step with the scan.
     */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                searchHint.setVisibility(View.VISIBLE);
                // Each new scan starts from scratch: the list is emptied and refilled with bonded
                // devices whose names pass isSupportedDeviceName, so paired devices show before
                // any are found.
                devices.clear();
                Set<BluetoothDevice> bonded = BluetoothAdapter.getDefaultAdapter()
                        .getBondedDevices();
                for (BluetoothDevice device : bonded) {
                    if (ResUtils.isSupportedDeviceName(device.getName())) {
                        devices.add(device);
                    }
                }

                // A fresh adapter over the same list replaces any earlier one each time discovery
                // starts.
                adapter = new BluetoothDeviceAdapter(devices);
                blueList.setAdapter(adapter);
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                searchHint.setVisibility(View.GONE);
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, DEFAULT_VALUE)) {
                    // Only STATE_OFF acts. With Bluetooth off the dialog closes through
                    // dismissAllowingStateLoss, which works even after state is saved. The other
                    // states are ignored.
                    case BluetoothAdapter.STATE_OFF:
                        dismissAllowingStateLoss();
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        break;
                    case BluetoothAdapter.STATE_ON:
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        break;
                }
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Devices without a name are skipped, because the name is needed for the support
                // check below.
                if (device != null && device.getName() != null) {
                    BluetoothBean bean = BluetoothSessionHolder.getBluetoothBean();
                    // When the found device is the one saved in BluetoothSessionHolder (addresses
                    // compared ignoring case) and is not bonded, bonding starts at once.
                    if (bean != null && bean.getAddress()
                            .equalsIgnoreCase(device.getAddress())) {
                        if (device.getBondState() == BluetoothDevice.BOND_NONE) {
                            device.createBond();
                        }
                    }

                    // contains relies on BluetoothDevice.equals, which compares addresses, so a
                    // device reported twice during one scan is listed once.
                    if (ResUtils.isSupportedDeviceName(device.getName()) && !devices.contains(device)) {
                        devices.add(device);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Moves the device whose bond changed to the front. The matching entry is removed,
                // and the break right after remove keeps the for-each loop from iterating a
                // changed list. The intent's device then goes in at index 0. A device not yet
                // listed is inserted as well, and nothing changes while the list is empty.
                if (device != null && devices.size() > 0) {
                    // 重新排列
                    for (BluetoothDevice d : devices) {
                        if (d.getAddress().equals(device.getAddress())) {
                            devices.remove(d);
                            break;
                        }
                    }
                    devices.add(0, device);
                }

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                BluetoothBean bean = BluetoothSessionHolder.getBluetoothBean();
                // Acts only for the saved device while it is not yet bonded. A null device turns
                // into equalsIgnoreCase(null), which is false, so getBondState is never called on
                // null.
                if (bean != null && bean.getAddress().equalsIgnoreCase(device == null ? null : device.getAddress())
                        && device.getBondState() != BluetoothDevice.BOND_BONDED) {
                    try {
                        byte[] pinBytes = null;
                        try {
                            // "1234" gives 4 UTF-8 bytes, inside the 1 to 16 range checked next,
                            // so pinBytes is set; outside that range it would stay null.
                            byte[] bytes = "1234".getBytes(StandardCharsets.UTF_8.name());
                            if (bytes.length > 0 && bytes.length <= 16) {
                                pinBytes = bytes;
                            }
                        } catch (UnsupportedEncodingException e) {
                            // the pin stays empty
                        }

                        boolean setPin = device.setPin(pinBytes);
                        ReflectHelper.invokeOn(device.getClass(), device);

                        // The broadcast is aborted only when setPin reported success, so later
                        // receivers of the ordered pairing request do not act on it.
                        if (setPin) {
                            abortBroadcast();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Sets DialogFragment's private mDismissed and mShownByMe flags by reflection, as the base
     * show does. It then adds the fragment with commitAllowingStateLoss, so showing it after
     * onSaveInstanceState does not throw. If a field is missing, the error is printed and the add
     * still happens.
     */
    @Override
    public final void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            Field mDismissed = DialogFragment.class.getDeclaredField("mDismissed");
            mDismissed.setAccessible(true);
            mDismissed.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field mShownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            mShownByMe.setAccessible(true);
            mShownByMe.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public final void dismiss() {
        // Does nothing when the fragment is not attached to a FragmentManager, such as before it
        // is added or after it is removed.
        if (getFragmentManager() == null) return;
        super.dismiss();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the style to apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.fragment_dialog);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class returns no view here without a layout, so the dialog layout is inflated
        // as a fallback; ButterKnife can bind only once a view exists.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(layoutId, container);
        }
        ButterKnife.bind(this, rootView);

        // The observer is tied to this fragment's lifecycle and is removed when the fragment is
        // destroyed.
        DiagnosticViewModel.getInstance().getVciLiveData().observe(this, new DiagnosticObserver(this));
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // Tears down what onStart and onItemClick set up: discovery, the receiver (only while the
        // flag says it is registered) and the GATT link, which is nulled so a later tap starts
        // fresh.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
        if (registered) {
            Utils.getApp().unregisterReceiver(receiver);
            registered = false;
        }
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Color 0 makes the window background transparent, so only the layout's own drawing shows.
        getDialog().getWindow()
                .setBackgroundDrawable(new ColorDrawable(0));

        // Large screens get a window of toPx(600) by toPx(450), and others toPx(300) by toPx(400).
        if (ResUtils.isLargeScreen()) {
            getDialog().getWindow().setLayout(ResUtils.toPx(600), ResUtils.toPx(450));
        } else {
            getDialog().getWindow().setLayout(ResUtils.toPx(300), ResUtils.toPx(400));
        }

        // Back presses and outside taps do not close the dialog; the close button does, and so
        // does Bluetooth turning off.
        setCancelable(false);

        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        // The receiver is registered before startDiscovery so that the DISCOVERY_STARTED
        // broadcast, which creates the adapter, is not missed.
        Utils.getApp().registerReceiver(receiver, filter);
        BluetoothAdapter.getDefaultAdapter().startDiscovery();
        registered = true;
    }

    @OnItemClick
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Guards against a stale position and against taps before the first scan, when adapter is
        // still null.
        if (devices != null && devices.size() > position && adapter != null) {
            final BluetoothDevice changedDevice = devices.get(position);

            // check already choose again
            if (changedDevice.getAddress()
                    .equals(adapter.selectedAddress)) {

                // Tapping the selected device again clears the saved choice and the highlight.
                BluetoothSessionHolder.setBluetoothBean(null);
                adapter.selectedAddress = "";
                adapter.notifyDataSetChanged();

                adapter.notifyDataSetChanged();
            } else {
                // Discovery is stopped before connecting, because a running scan slows
                // connections.
                if (BluetoothAdapter.getDefaultAdapter()
                        .isDiscovering()) {
                    BluetoothAdapter.getDefaultAdapter()
                            .cancelDiscovery();
                }

                // The chosen device is saved as the session's BluetoothBean, and later FOUND and
                // PAIRING_REQUEST broadcasts match against its address.
                BluetoothBean bean = new BluetoothBean();
                bean.setAddress(changedDevice.getAddress());
                bean.setName(changedDevice.getName());
                BluetoothSessionHolder.setBluetoothBean(bean);

                adapter.selectedAddress = changedDevice.getAddress();
                adapter.notifyDataSetChanged();
                if (changedDevice.getBondState() == BluetoothDevice.BOND_NONE) {
                    // 当前设备未配对过
                    changedDevice.createBond();
                }

                // Only one GATT link is kept: the previous one is closed before connecting with
                // autoConnect true and a callback that overrides nothing.
                if (gatt != null) {
                    gatt.close();
                }
                gatt = changedDevice.connectGatt(getActivity(), true, new BluetoothGattCallback() {
                });
            }

            // Runs on both branches: links the chosen device, or drops the link when the choice
            // was cleared.
            new Thread(new ConnectionTask()).start();
        }
    }

    @OnClick
    public void onViewClicked() {
        // Wired to the close_diag view by the generated binding.
        dismiss();
    }

}
