/*
 * Runnable that sets the activity's progress display to 100 with the callback's hint;
 * DownloadStatusListener posts it just before the delayed completion check.
 */
package app.click;

import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.bean.normal.DownloadCallback;

public final class DownloadHintRunnable implements Runnable {
    public final BaseWithLayoutActivity activity;
    public final DownloadCallback callback;

    public DownloadHintRunnable(BaseWithLayoutActivity activity, DownloadCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        BaseWithLayoutActivity activity = this.activity;
        activity.showProgress(100, callback.getHint());
    }
}
