/*
 * Stand-in for the VCI adapter's native library (the OBD Bluetooth device and its JNI bridge), which
 * can't be had here. It plays one adapter, reachable while the app's Bluetooth link (the socket of
 * BluetoothConnector) is connected: it then tells its serial and check code (device config, as
 * hex-encoded text), its product type and its versions ("communication-firmware"); without the link
 * it answers as an adapter that is not connected: no VIN, no device config. A firmware image sent
 * to it is taken block by block and counted; leaving the boot mode after a complete image runs the
 * firmware whose version the image's data starts with. Switching modes restarts the adapter: its
 * link drops and comes back a few seconds later. It lets the app's code run; it is no device
 * simulator.
 */
package com.syvilio.tabscanap.jni.diagnostic.so;

import android.bluetooth.BluetoothSocket;

import com.blankj.utilcode.util.ConvertUtils;
import com.syvilio.tabscanap.bean.event.Vci;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;
import com.syvilio.tabscanap.util.BluetoothConnector;

import java.nio.charset.StandardCharsets;

import config.AppState;

public final class Communication {
    private static String storablePath = "";
    private static int apkActive = 1;
    private static int updateMode = 1;
    private static int received;
    private static int nextBlock;
    /** The stand-in adapter: its serial, check code, product type and versions. */
    private static final String SERIAL = "SVOBD24010000123";
    private static final String CHECK_CODE = "7KQ2M9";
    private static final String PRODUCT_TYPE = "OBDGOVCI";
    private static final String COMMUNICATION_VERSION = "2.01";
    private static volatile String firmwareVersion = "1.05";
    private static String imageVersion = "";
    private static boolean imageComplete;
    private static int restarts;
    private static final long RESTART_MILLIS = 5000;

    private Communication() {
    }

    /** Starts the native communication loop; with no adapter there is nothing to start. */
    public static void Entry() {
    }

    public static void SetStorablePath(String path) {
        storablePath = path;
    }

    public static void SetApkActive(int active) {
        apkActive = active;
    }

    /** The versions of the connected VCI, "communication-firmware": empty while none is connected. */
    public static String Version() {
        return linked() ? COMMUNICATION_VERSION + "-" + firmwareVersion : "";
    }

    /** The product type of the connected VCI: empty while none is connected. */
    public static String GetVciProductType() {
        return linked() ? PRODUCT_TYPE : "";
    }

    public static boolean IsVciInBootMode() {
        return updateMode == 0;
    }

    /**
     * 0 enters the boot mode, 1 leaves it; leaving it after a complete image runs the image's
     * firmware. A change of mode restarts the adapter.
     */
    public static synchronized void SetUpdataMode(int mode) {
        if (mode == 1 && imageComplete && !imageVersion.isEmpty()) {
            firmwareVersion = imageVersion;
        }
        imageComplete = false;
        if (mode != updateMode) {
            restart();
        }
        updateMode = mode;
    }

    public static void ForceUpdataMode() {
        updateMode = 0;
    }

    /**
     * Takes a block of firmware (a 20-byte head: block length, reserved, image size, data size, block
     * number; then the data): 0 when it is the next block and holds its data, else 1.
     */
    public static synchronized int Download(byte[] data) {
        int size = readInt(data, 12);
        int block = readInt(data, 16);
        if (block == 0) {
            received = 0;
            nextBlock = 0;
            imageVersion = versionAt(data, Math.max(0, Math.min(size, data.length - 20)));
        }
        if (block != nextBlock || size < 0 || 20 + size > data.length) {
            return 1;
        }
        received += size;
        nextBlock++;
        return 0;
    }

    /** Ends a transfer: 0 when every byte of the image came in, else 1. */
    public static synchronized int SetUpdateCheckSum(int checkSum, int size) {
        imageComplete = received == size;
        return imageComplete ? 0 : 1;
    }

    /** The version text (digits and dots) the image's data starts with; empty when none. */
    private static String versionAt(byte[] data, int size) {
        int end = 20;
        while (end < 20 + size && (Character.isDigit(data[end]) || data[end] == '.')) {
            end++;
        }
        return new String(data, 20, end - 20, StandardCharsets.US_ASCII);
    }

    private static boolean linked() {
        BluetoothSocket socket = BluetoothConnector.socket;
        return socket != null && socket.isConnected();
    }

    /** A linked adapter restarts: its link drops, and comes back unless it restarts again first. */
    private static void restart() {
        if (!linked()) {
            return;
        }
        final int restart = ++restarts;
        setStatus(0);
        Thread comeBack = new Thread(() -> {
            try {
                Thread.sleep(RESTART_MILLIS);
            } catch (InterruptedException e) {
                return;
            }
            synchronized (Communication.class) {
                if (restart == restarts && linked()) {
                    setStatus(1);
                }
            }
        });
        comeBack.setDaemon(true);
        comeBack.start();
    }

    private static void setStatus(int status) {
        JNIConstant.VciStatus = status;
        AppState.vciReady = status == 1;
        DiagnosticViewModel.getInstance().getVciLiveData().post(Vci.State.VciStatus);
    }

    private static int readInt(byte[] data, int at) {
        return ((data[at] & 0xFF) << 24) | ((data[at + 1] & 0xFF) << 16) | ((data[at + 2] & 0xFF) << 8) | (data[at + 3] & 0xFF);
    }

    /** The connected VCI's config item as hex-encoded text: 0 its serial, 1 its check code. */
    public static String GetDeviceConfig(int index) {
        if (!linked()) {
            return "";
        }
        return ConvertUtils.bytes2HexString((index == 0 ? SERIAL : index == 1 ? CHECK_CODE : "").getBytes(StandardCharsets.US_ASCII));
    }

    public static String GetVinCode() {
        return "";
    }

    public static String GetObdVinCode(int protocol, int timeout) {
        return "";
    }

    public static void AutoLogStart() {
    }
}
