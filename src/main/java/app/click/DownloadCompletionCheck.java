/*
 * Runnable that DownloadStatusListener schedules on the main handler 500 ms after posting a
 * download's final hint. It scans the shared callback map of DownloadManager.instance. Only when
 * no entry there is still DOWNLOADING does it toast the finished callback's message and call
 * getContentView on the activity.
 */
package app.click;

import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.bean.normal.DownloadCallback;

import java.util.HashMap;
import java.util.Iterator;

import app.data2.DownloadManager;
import toast.ToastUtils2;

public final class DownloadCompletionCheck implements Runnable {
    public final BaseWithLayoutActivity activity;
    public final DownloadCallback callback;

    public DownloadCompletionCheck(BaseWithLayoutActivity activity, DownloadCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        BaseWithLayoutActivity activity = this.activity;
        boolean downloading = false;
        HashMap<String, DownloadCallback> callbackMap = DownloadManager.instance.callbacks;
        if (callbackMap.size() > 0) {
            Iterator<String> iterator = callbackMap.keySet().iterator();
            // Stops at the first entry whose status is DOWNLOADING or when the keys run out; null
            // values are skipped, so an empty or all-null map counts as finished.
            while (true) {
                if (iterator.hasNext()) {
                    DownloadCallback cb = callbackMap.get(iterator.next());
                    if (cb != null && cb.getStatus() == DownloadCallback.DownloadStatus.DOWNLOADING) {
                        downloading = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        if (!downloading) {
            ToastUtils2.show(callback.getMsg());
            activity.getContentView();
        }
    }
}
