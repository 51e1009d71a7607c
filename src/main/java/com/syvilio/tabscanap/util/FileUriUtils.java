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

    /** The file path behind a uri (one of getUri's or a media one), or null when it has none. */
    public static String uriToPath(android.content.Context context, Uri uri) {
        File file = uri == null ? null : com.blankj.utilcode.util.UriUtils.uri2File(uri);
        return file == null ? null : file.getPath();
    }
}
