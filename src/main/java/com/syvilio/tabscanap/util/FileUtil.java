package com.syvilio.tabscanap.util;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * File helpers of the diagnosis and coding sessions.
 */
public final class FileUtil {
    private FileUtil() {
    }

    /**
     * Where the native library of a vehicle is loaded from: a copy in the app's own files, under
     * kind/name/libDiag.so, since a library on shared storage can't be loaded. path is the
     * library itself or the folder that holds it. The copy is refreshed when the source differs
     * in size or is newer.
     */
    public static String prepareSoPath(String path, String kind, String name) {
        File source = path.endsWith(".so") ? new File(path) : new File(path, "libDiag.so");
        File target = new File(Utils.getApp().getFilesDir(), kind + File.separator + name + File.separator + "libDiag.so");
        if (source.isFile() && (target.length() != source.length() || target.lastModified() < source.lastModified())) {
            FileUtils.copy(source, target);
        }
        return target.getAbsolutePath();
    }
}
