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

    /** Copies an asset folder (and its subfolders) into a folder on storage, replacing files of the same name. */
    public static void copyAssets(String assetDir, String destDir) throws java.io.IOException {
        android.content.res.AssetManager assets = com.blankj.utilcode.util.Utils.getApp().getAssets();
        String[] names = assets.list(assetDir);
        java.io.File dest = new java.io.File(destDir);
        dest.mkdirs();
        if (names == null) {
            return;
        }
        for (String name : names) {
            String path = assetDir + "/" + name;
            String[] children = assets.list(path);
            if (children != null && children.length > 0) {
                copyAssets(path, new java.io.File(dest, name).getPath());
            } else {
                try (java.io.InputStream in = assets.open(path);
                     java.io.OutputStream out = new java.io.FileOutputStream(new java.io.File(dest, name))) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
