/*
 * Download listener that moves each shown callback onto the activity's main handler and picks the
 * UI step from the callback's status.
 */
package app.click;

import android.os.Handler;

import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.bean.normal.DownloadCallback;

import listener.DownloadListener;

// Forwards download status changes to the activity UI
public final class DownloadStatusListener implements DownloadListener {

    public final BaseWithLayoutActivity activity;

    public DownloadStatusListener(BaseWithLayoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloaded(DownloadCallback downloadCallback) {
        BaseWithLayoutActivity activity = this.activity;
        // Callbacks with isShow false are ignored; the last two branches clear the flag, so a
        // callback reaching them changes the UI only once.
        if (downloadCallback.isShow()) {
            // Branches on the enum's declaration position, so reordering the DownloadStatus
            // constants changes which branch runs; ordinal 0 only posts a progress update and
            // leaves the flag set.
            switch (downloadCallback.getStatus().ordinal()) {
                case 0:
                    activity.mainHandler.post(new TaskDispatchRunnable(0, activity, downloadCallback));
                    return;
                case 1:
                    downloadCallback.setShow(false);
                    Handler handler = activity.mainHandler;
                    handler.post(new DownloadHintRunnable(activity, downloadCallback));
                    // Queued after the hint on the same handler, so the completion check runs no
                    // sooner than 500 ms after the progress shows 100.
                    handler.postDelayed(new DownloadCompletionCheck(activity, downloadCallback), 500L);
                    return;
                case 2:
                    downloadCallback.setShow(false);
                    activity.getContentView();
                    return;
                default:
                    return;
            }
        }
    }
}
