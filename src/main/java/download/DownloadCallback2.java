/*
 * Downloads a file through OkGo's FileCallback into the given folder and name. It keeps the latest
 * Progress the library reports, so the percent and size texts can be read at any time. The class
 * stays abstract, so a subclass completes the success handling.
 */
package download;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

/**
 * File download into destDir/fileName that remembers how far it has come.
 */
public abstract class DownloadCallback2 extends FileCallback {
    public Progress progress;

    public DownloadCallback2(String destDir, String fileName) {
        super(destDir, fileName);
    }

    @Override
    public void downloadProgress(Progress progress) {
        // Only the last report is kept. Until the first one arrives the field is null, which both
        // getters treat as nothing done.
        this.progress = progress;
    }

    @Override
    public void onError(Response<File> response) {
        if (response.getException() != null) {
            response.getException().printStackTrace();
        }
    }

    /** Percent done, 0 to 100. */
    public final int getProgressPercent() {
        // fraction runs from 0 to 1 and the cast truncates, so 0.456 gives 45.
        return progress == null ? 0 : (int) (progress.fraction * 100);
    }

    /** Bytes done over total, e.g. "1.2 MB/4.0 MB". */
    public final String getSizeText() {
        if (progress == null) return "";
        android.content.Context context = com.blankj.utilcode.util.Utils.getApp();
        return android.text.format.Formatter.formatFileSize(context, progress.currentSize) + "/"
                + android.text.format.Formatter.formatFileSize(context, progress.totalSize);
    }
}
