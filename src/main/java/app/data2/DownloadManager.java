/*
 * Downloads a file from a URL to a local path and reports each state change to registered
 * DownloadListeners. download first records a fresh DownloadCallback through notifyProgress, so an
 * entry keyed by the URL exists before any transfer code looks it up. Paths ending in .xml are
 * then copied on the calling thread with URLConnection, and all other paths are handed to OkGo
 * with a DownloadTaskCallback. Each later update changes that stored entry and passes it through
 * notifyProgress again, which also sets current to the last reported entry.
 */
package app.data2;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.FileUtils;
import com.syvilio.tabscanap.bean.normal.DownloadCallback;
import com.syvilio.tabscanap.util.AppConstants;
import com.syvilio.tabscanap.util.VersionUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

import listener.DownloadListener;

/**
 * 文件下载管理器。
 *
 * <p>维护一个 {@link HashMap} 按下载 URL 记录各下载任务的状态；
 * 对 XML 文件采用 {@link URLConnection} 直接下载，
 * 对其他文件使用 OkGo 下载。
 */
public final class DownloadManager extends ListenerRegistry<DownloadListener> {

    /** 单例实例 */
    public static final DownloadManager instance = new DownloadManager();

    /** 当前下载状态回调 */
    public DownloadCallback current;

    /** 下载任务缓存，key 为下载 URL */
    public final HashMap<String, DownloadCallback> callbacks = new HashMap<>();


    /**
     * 开始一个新的下载任务。
     *
     * <p>同一 URL 正在下载时直接返回。
     *
     * @param url  下载链接
     * @param path 本地保存路径
     * @param hint 提示文字
     */
    @SuppressLint("CheckResult")
    public void download(String url, String path, String hint) {
        int debug = AppConstants.DEBUG;
        // 防止重复创建同一 URL 的下载任务
        var state = getStatus(url);
        // Only a task still DOWNLOADING blocks a new one. COMPLETE, ERROR and NOTFOUND all start
        // over, and the new callback replaces the old map entry.
        if (state == DownloadCallback.DownloadStatus.DOWNLOADING) {
            return;
        }
        var callback = new DownloadCallback();
        callback.setUrl(url);
        callback.setHint(hint);
        callback.setShow(true);
        callback.setStatus(DownloadCallback.DownloadStatus.DOWNLOADING);
        // Stores the new entry under the URL. The XML loop and DownloadTaskCallback both read it
        // back with callbacks.get(url) and depend on it being present.
        notifyProgress(callback);

        File file = new File(path);
        if (path.endsWith(".xml")) {
            // XML 文件直接在当前线程通过 URLConnection 下载
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                FileUtils.createOrExistsDir(file.getParentFile());
                URLConnection connection = new URL(url).openConnection();
                inputStream = connection.getInputStream();
                int contentLength = connection.getContentLength();
                outputStream = new BufferedOutputStream(new FileOutputStream(file));
                byte[] buffer = new byte[1024];
                long downloaded = 0;
                while (true) {
                    int read = inputStream.read(buffer);
                    // read returns -1 at end of stream, which ends the loop.
                    if (read <= 0) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                    downloaded += read;
                    // A non-positive content length means the size is unknown. Bytes are still
                    // written, but no progress is reported until completion.
                    if (contentLength <= 0) {
                        continue;
                    }
                    var downloadCallback = instance.callbacks.get(url);
                    downloadCallback.setDownloadSize(downloaded);
                    downloadCallback.setTotalSize(contentLength);
                    // downloaded is a long, so downloaded * 100 is computed without int overflow.
                    // For 512 of 2048 bytes this gives 25.
                    downloadCallback.setProgress((int) (downloaded * 100 / contentLength));
                    instance.notifyProgress(downloadCallback);
                }
                var downloadCallback = instance.callbacks.get(url);
                downloadCallback.setTotalSize(file.length());
                downloadCallback.setDownloadSize(file.length());
                downloadCallback.setProgress(100);
                downloadCallback.setStatus(DownloadCallback.DownloadStatus.COMPLETE);
                instance.notifyProgress(downloadCallback);
            } catch (IOException e) {
                e.printStackTrace();
                var downloadCallback = instance.callbacks.get(url);
                downloadCallback.setStatus(DownloadCallback.DownloadStatus.ERROR);
                // A message is stored only when parseError gives non-empty text.
                String msg = VersionUtils.parseError(e.toString());
                if (!TextUtils.isEmpty(msg)) {
                    downloadCallback.setMsg(msg);
                }
                instance.notifyProgress(downloadCallback);
            } finally {
                CloseUtils.closeIO(inputStream, outputStream);
            }
            return;
        }
        ((GetRequest) OkGo.get(url).tag(this))
                .execute(new DownloadTaskCallback(this, file.getParent(), file.getName(), url));
    }

    /**
     * 推送下载进度给所有监听者。
     *
     * @param callback 下载状态回调
     */
    public void notifyProgress(DownloadCallback callback) {
        this.current = callback;
        callbacks.put(this.current.getUrl(), this.current);
        for (var listener : snapshotListeners()) {
            listener.onDownloaded(this.current);
        }
    }

    /**
     * Returns NOTFOUND for a URL never reported. Finished and failed entries stay in the map, so
     * their last status is returned.
     */
    public DownloadCallback.DownloadStatus getStatus(String url) {
        var task = callbacks.get(url);
        return task != null ? task.getStatus() : DownloadCallback.DownloadStatus.NOTFOUND;
    }

}
