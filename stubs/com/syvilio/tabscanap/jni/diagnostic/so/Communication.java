/*
 * Stand-in for the VCI adapter's native library (the OBD Bluetooth device and its JNI bridge), which
 * can't be had here. It plays an adapter that is not connected: no VIN, no device config, every
 * transfer refused. It lets the app's code run; it is no device simulator.
 */
package com.syvilio.tabscanap.jni.diagnostic.so;

public final class Communication {
    private static String storablePath = "";
    private static int apkActive = 1;
    private static int updateMode = 1;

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

    public static String Version() {
        return "";
    }

    /** The product type of the connected VCI: empty while none is connected. */
    public static String GetVciProductType() {
        return "";
    }

    public static boolean IsVciInBootMode() {
        return false;
    }

    public static void SetUpdataMode(int mode) {
        updateMode = mode;
    }

    public static void ForceUpdataMode() {
        updateMode = 0;
    }

    /** Sends a block of firmware: 0, refused, with no device. */
    public static int Download(byte[] data) {
        return 0;
    }

    public static int SetUpdateCheckSum(int checkSum, int size) {
        return 0;
    }

    public static String GetDeviceConfig(int index) {
        return "";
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
