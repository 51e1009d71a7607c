package com.syvilio.tabscanap.util;

import com.blankj.utilcode.util.FileIOUtils;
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
                // Some asset managers list nested files by their relative path ("Data/Readme.txt").
                java.io.File target = new java.io.File(dest, name);
                target.getParentFile().mkdirs();
                try (java.io.InputStream in = assets.open(path);
                     java.io.OutputStream out = new java.io.FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
    }

    /** Offers the image file to the apps that take one. */
    public static void shareImage(android.content.Context context, String path) {
        share(context, path, "image/png");
    }

    /** Offers the PDF file to the apps that take one. */
    public static void sharePdf(android.content.Context context, String path) {
        share(context, path, "application/pdf");
    }

    private static void share(android.content.Context context, String path, String type) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(android.content.Intent.EXTRA_STREAM, FileUriUtils.getUri(path));
        intent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(android.content.Intent.createChooser(intent, null));
    }

    /** Deletes the file or folder at the path; a missing one is no error. */
    public static void deleteFile(String path) {
        FileUtils.delete(path);
    }

    /** Makes the folder name inside parent (if missing) and returns its path. */
    public static String createSubDir(String parent, String name) {
        File dir = new File(parent, name);
        FileUtils.createOrExistsDir(dir);
        return dir.getPath();
    }

    /** Copies the file into the folder under its own name. */
    public static void copyFile(String path, String dir) {
        File source = new File(path);
        FileUtils.copy(source, new File(dir, source.getName()));
    }

    /** Copies everything in the folder into the other folder, keeping what that one holds. */
    public static void copyDir(String dir, String dest) {
        File[] children = new File(dir).listFiles();
        if (children != null) {
            for (File child : children) {
                FileUtils.copy(child, new File(dest, child.getName()));
            }
        }
    }

    /** Writes the file, or the folder with everything in it, into the zip below the path prefix. */
    public static void zip(File source, java.util.zip.ZipOutputStream out, String prefix) throws java.io.IOException {
        String name = prefix.isEmpty() ? source.getName() : prefix + "/" + source.getName();
        File[] children = source.listFiles();
        if (children != null) {
            for (File child : children) {
                zip(child, out, name);
            }
            return;
        }
        out.putNextEntry(new java.util.zip.ZipEntry(name));
        out.write(FileIOUtils.readFile2BytesByStream(source));
        out.closeEntry();
    }
}
