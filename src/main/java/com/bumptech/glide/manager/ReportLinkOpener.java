package com.bumptech.glide.manager;

import android.text.TextUtils;

import com.blankj.utilcode.util.ZipUtils;
import com.syvilio.tabscanap.jni.diagnostic.so.Communication;
import com.syvilio.tabscanap.util.AppDirs;

import java.io.File;
import java.io.IOException;

/**
 * Where a VCI firmware package lives, per product type (UpdatePack/<type>/: the downloaded
 * Marstool.zip and what it unpacks to), and the byte order of the firmware header and packets.
 */
public final class ReportLinkOpener {
    private ReportLinkOpener() {
    }

    public static String getFirmwareDir(String type) {
        return AppDirs.getRoot() + "/UpdatePack/" + type + "/";
    }

    public static String getFirmwareZipPath(String type) {
        return getFirmwareDir(type) + "Marstool.zip";
    }

    /** The firmware image unpacked for the type: its .bin file (not there until unpacked). */
    public static File getFirmwareFile(String type) {
        File[] images = new File(getFirmwareDir(type)).listFiles((dir, name) -> name.endsWith(".bin"));
        return images != null && images.length > 0 ? images[0] : new File(getFirmwareDir(type), "Marstool.bin");
    }

    /** Unpacks the zip into the folder; false when it can't be read. */
    public static boolean unzipFile(String zipPath, String dir) {
        try {
            return ZipUtils.unzipFile(zipPath, dir) != null;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The connected VCI's firmware version: the part after "-" of its version ("comm-firmware"). */
    public static String getFirmwareVersion() {
        String version = Communication.Version();
        if (TextUtils.isEmpty(version)) {
            return "";
        }
        String[] parts = version.split("-");
        return parts.length >= 2 ? parts[1] : "";
    }

    /** Four bytes, most significant first. */
    public static int bytesToInt(byte[] bytes) {
        return ((bytes[0] & 0xFF) << 24) | ((bytes[1] & 0xFF) << 16) | ((bytes[2] & 0xFF) << 8) | (bytes[3] & 0xFF);
    }

    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    public static byte[] longToBytes(long value) {
        byte[] bytes = new byte[8];
        for (int i = 7; i >= 0; i--) {
            bytes[i] = (byte) value;
            value >>>= 8;
        }
        return bytes;
    }
}
