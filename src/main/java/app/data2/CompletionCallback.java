/*
 * Result observer that, when the observed work completes, tells its ReportListManager that the
 * reports have changed.
 */
package app.data2;

import com.syvilio.tabscanap.util.ResultObserver;

public final class CompletionCallback extends ResultObserver {
    public final ReportListManager task;

    public CompletionCallback(ReportListManager task) {
        this.task = task;
    }

    @Override
    public void onComplete() {
        task.notifyReportsChanged();
    }
}
