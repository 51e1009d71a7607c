package com.syvilio.tabscanap.util;

import android.net.Uri;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * content:// addresses of the app's files, to hand to other apps (sharing a report image).
 */
public final class FileUriUtils {
    private FileUriUtils() {
    }

    public static Uri getUri(String path) {
        return FileProvider.getUriForFile(Utils.getApp(), Utils.getApp().getPackageName() + ".fileprovider", new File(path));
    }
}
