/*
 * Relays OkGo download events for one URL into the DownloadCallback that DownloadManager stored
 * under that URL before the request began. It then republishes the updated entry through the
 * manager's notifyProgress so the manager's listeners see it. Every handler assumes that entry
 * exists in the manager's map.
 */
package app.data2;

import android.text.TextUtils;

import com.syvilio.tabscanap.bean.normal.DownloadCallback;
import com.syvilio.tabscanap.util.AppConstants;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

import download.DownloadCallback2;

/**
 * DownloadManager 使用的文件下载回调。
 *
 * <p>在 {@link DownloadManager} 记录的 {@link DownloadCallback} 实例中更新进度状态，
 * 并通过 DownloadManager 通知其监听者。
 */
public final class DownloadTaskCallback extends DownloadCallback2 {

    public final DownloadManager manager;
    public final String url;

    public DownloadTaskCallback(DownloadManager manager, String path, String name, String url) {
        super(path, name);
        this.manager = manager;
        this.url = url;
    }

    @Override
    public void downloadProgress(Progress progress) {
        super.downloadProgress(progress);
        // Each progress event sets the status back to DOWNLOADING and copies the byte counts
        // straight from OkGo's Progress.
        var downloadCallback = manager.callbacks.get(url);
        downloadCallback.setStatus(DownloadCallback.DownloadStatus.DOWNLOADING);
        downloadCallback.setProgress(getProgressPercent());
        downloadCallback.setDownloadSize(progress.currentSize);
        downloadCallback.setTotalSize(progress.totalSize);
        manager.notifyProgress(downloadCallback);
    }

    @Override
    public void onError(Response<File> response) {
        super.onError(response);
        int debug = AppConstants.DEBUG;
        var downloadCallback = manager.callbacks.get(url);
        downloadCallback.setStatus(DownloadCallback.DownloadStatus.ERROR);
        // The exception's message is kept only when it is non-empty; otherwise the entry keeps its
        // earlier message.
        String msg = response.getException().getMessage();
        if (!TextUtils.isEmpty(msg)) {
            downloadCallback.setMsg(msg);
        }
        manager.notifyProgress(downloadCallback);
    }

    @Override
    public void onSuccess(Response<File> response) {
        int debug = AppConstants.DEBUG;
        var downloadCallback = manager.callbacks.get(url);
        // Only the status changes here. Progress and sizes keep the values from the last progress
        // event.
        downloadCallback.setStatus(DownloadCallback.DownloadStatus.COMPLETE);
        manager.notifyProgress(downloadCallback);
    }
}
