package listener;

import com.syvilio.tabscanap.bean.normal.DownloadCallback;

/**
 * Hears DownloadManager: a download's state changed.
 */
public interface DownloadListener extends Listener {
    void onDownloaded(DownloadCallback callback);
}
