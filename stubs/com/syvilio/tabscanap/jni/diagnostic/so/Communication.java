/*
 * Stand-in for the VCI adapter's native library (the OBD Bluetooth device and its JNI bridge), which
 * can't be had here. It plays an adapter that is not connected: no VIN, no device config. A firmware
 * image sent to it is taken block by block and counted. It lets the app's code run; it is no device simulator.
 */
package com.syvilio.tabscanap.jni.diagnostic.so;

public final class Communication {
    private static String storablePath = "";
    private static int apkActive = 1;
    private static int updateMode = 1;
    private static int received;
    private static int nextBlock;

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

    /**
     * Takes a block of firmware (a 20-byte head: block length, reserved, image size, data size, block
     * number; then the data): 0 when it is the next block and holds its data, else 1.
     */
    public static int Download(byte[] data) {
        int size = readInt(data, 12);
        int block = readInt(data, 16);
        if (block == 0) {
            received = 0;
            nextBlock = 0;
        }
        if (block != nextBlock || size < 0 || 20 + size > data.length) {
            return 1;
        }
        received += size;
        nextBlock++;
        return 0;
    }

    /** Ends a transfer: 0 when every byte of the image came in, else 1. */
    public static int SetUpdateCheckSum(int checkSum, int size) {
        return received == size ? 0 : 1;
    }

    private static int readInt(byte[] data, int at) {
        return ((data[at] & 0xFF) << 24) | ((data[at + 1] & 0xFF) << 16) | ((data[at + 2] & 0xFF) << 8) | (data[at + 3] & 0xFF);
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
