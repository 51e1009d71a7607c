/*
 * Keeps one process-wide Bluetooth RFCOMM link to the last-used device recorded in
 * BluetoothSessionHolder, with all state held in static fields. ensureConnected reuses a live
 * socket whose device address matches the stored bean. Otherwise it checks the adapter, bonding
 * and supported name, resolves the device and calls connectSocket. connectSocket opens the socket,
 * starts a SocketReadRunnable thread and blocks until that thread clears readerRunning. disconnect
 * reports the VCI as down, closes the socket under lock and drops adapter, device and socket,
 * while the connecting flag turns away overlapping connect attempts.
 */
package com.syvilio.tabscanap.util;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.SystemClock;

import bluetooth.BluetoothSessionHolder;
import com.syvilio.tabscanap.bean.event.Vci;
import com.syvilio.tabscanap.bean.normal.BluetoothBean;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;
import config.AppState;

import java.io.IOException;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

public final class BluetoothConnector {
    public static BluetoothAdapter adapter;
    public static BluetoothDevice device;
    public static BluetoothSocket socket;
    @SuppressLint("StaticFieldLeak")
    public static Context context;
    public static byte[] buffer = new byte[4096];
    public static boolean connecting;
    public static boolean readerRunning;
    public static boolean autoConnect;
    public static final ReentrantLock lock = new ReentrantLock();

    public static boolean ensureConnected() {
        // Early exit without locking; the same test is repeated inside the class monitor below,
        // because another thread may start connecting in between.
        if (connecting) {
            return false;
        }
        BluetoothBean bean = BluetoothSessionHolder.getBean();
        if (bean != null && device != null && socket != null && socket.isConnected()) {
            // The address match here is case-sensitive, unlike the bonded-device match below,
            // which ignores case.
            if (bean.getAddress().equals(device.getAddress())) {
                return true;
            }
        }
        adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return false;
        }
        if (!adapter.isEnabled()) {
            return false;
        }
        // Locks the class monitor, the same one the static synchronized disconnect uses, so a
        // disconnect cannot run in the middle of this block.
        synchronized (BluetoothConnector.class) {
            if (connecting) return false;
            if (context == null) return false;
            BluetoothBean lastBean = BluetoothSessionHolder.getBean();
            Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
            if (bondedDevices == null || bondedDevices.size() == 0) return false;
            if (null == lastBean || null == lastBean.getAddress()) return false;
            boolean isBonded = false;
            // No break, so every bonded device is scanned; any case-insensitive match against the
            // stored address counts.
            for (BluetoothDevice dev : bondedDevices) {
                if (dev.getAddress().equalsIgnoreCase(lastBean.getAddress())) {
                    isBonded = true;
                }
            }
            if (!isBonded) return false;
            // When a device is set and its socket is still connected, nothing is rebuilt and the
            // method returns true with the existing socket.
            if (device == null || !socket.isConnected()) {
                try {
                    if (!ResUtils.isSupportedDevice(lastBean.getName())) {
                        return false;
                    }
                    device = adapter.getRemoteDevice(lastBean.getAddress());
                    if (!connectSocket()) {
                        return false;
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    device = null;
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Needs device and adapter already set. The result is true only if a session bean exists once
     * the reader thread is done; it does not test the socket itself.
     */
    public static boolean connectSocket() {
        if (connecting) {
            return false;
        }
        try {
            // Set before any work so that concurrent ensureConnected and connectSocket calls
            // return false until this attempt ends.
            connecting = true;
            if (socket != null) socket.close();
            // Serial Port Profile UUID
            if (device.getName() != null && ResUtils.useSecureSocket(device.getName())) {
                socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
            } else {
                socket = device.createInsecureRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
            }
            // An ongoing discovery scan is stopped before the reader thread connects, since
            // discovery slows Bluetooth connections.
            if (adapter.isDiscovering()) {
                adapter.cancelDiscovery();
            }
            readerRunning = true;
            new Thread(new SocketReadRunnable()).start();
            // Wait until the connect thread clears the flag
            while (readerRunning) {
                SystemClock.sleep(100L);
            }
            connecting = false;
        } catch (IOException e) {
            JNIConstant.VciStatus = 0;
            AppState.vciReady = false;
            DiagnosticViewModel.getInstance().getVciLiveData().post(Vci.State.VciStatus);
            connecting = false;
            device = null;
            try {
                if (socket != null) socket.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            socket = null;
            return false;
        }
        return BluetoothSessionHolder.getBean() != null;
    }

    public static synchronized boolean disconnect() {
        // The VCI is reported as down and posted first, even when there is no socket to close.
        JNIConstant.VciStatus = 0;
        AppState.vciReady = false;
        DiagnosticViewModel.getInstance().getVciLiveData().post(Vci.State.VciStatus);
        if (socket == null) {
            return true;
        }
        if (device == null && !socket.isConnected()) return true;
        lock.lock();
        try {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            adapter = null;
            device = null;
            socket = null;
            lock.unlock();
        }
        return true;
    }
}
