/*
 * Downloads one file at a time over OkGo into the Download/Recover folder of external storage. It
 * reports start, integer progress, success with the saved path, or a DOWNLOAD error type to
 * registered BackupTaskListeners. The downloading flag blocks a second download until the running
 * one reaches onSuccess or onError. The request is tagged with this manager and carries the user
 * token as its Authorization header.
 */
package app.data2;

import android.os.Environment;

import callback.DownloadCallback;

import com.syvilio.tabscanap.bean.normal.BackupErrorType;
import com.syvilio.tabscanap.util.UserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

import listener.BackupTaskListener;

/**
 * 文件下载管理器 — 通过 OkGo 下载文件并向监听器分发进度和结果。
 *
 * <p>使用方式：</p>
 * <pre>
 *   FileDownloader.InstanceHolder.instance.addListener(listener);
 *   FileDownloader.InstanceHolder.instance.downloadFile(url);
 * </pre>
 */
public final class FileDownloader extends ListenerRegistry<BackupTaskListener> {

    /**
     * Set when a download starts and cleared only in the success and error callbacks. It is a
     * plain field and is not synchronized.
     */
    public boolean downloading;

    public void downloadFile(String mURL) {
        // A call made while a download is running returns at once, and no listener events are sent
        // for it.
        if (downloading) {
            return;
        }
        downloading = true;
        for (BackupTaskListener l : snapshotListeners()) {
            l.onDownloadStart();
        }

        String path = Environment.getExternalStorageDirectory() + "/Download/Recover/";
        String fileName = mURL.substring(mURL.lastIndexOf("/"));

        OkGo.<File>get(mURL).tag(this)
                .headers("Authorization", UserUtils.getToken())
                .execute(new DownloadCallback(path, fileName) {
                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // The superclass updates its progress first, so getProgress returns the
                        // value for this chunk.
                        int download = getProgress();
                        for (BackupTaskListener l : snapshotListeners()) {
                            l.onDownloadProgress(download);
                        }
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        // The flag is cleared before the listeners are called, so a listener can
                        // start a new download from onDownloadError.
                        downloading = false;
                        for (BackupTaskListener l : snapshotListeners()) {
                            l.onDownloadError(BackupErrorType.DOWNLOAD);
                        }
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        String path = response.body().getPath();
                        // The path comes from the File that OkGo returns, not from the folder and
                        // name built above.
                        downloading = false;
                        for (BackupTaskListener l : snapshotListeners()) {
                            l.onDownloadSuccess(path);
                        }
                    }
                });
    }

    public static final class InstanceHolder {
        public static final FileDownloader instance = new FileDownloader();
    }
}
