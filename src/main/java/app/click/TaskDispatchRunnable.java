/*
 * Main-thread step whose kind decides what target and payload are. Kind 0 shows a download's
 * progress and hint on an activity, kind 1 ends a scheduler job, and any other kind passes an
 * event to the handler stored as a map entry's key.
 */
package app.click;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.bean.normal.DownloadCallback;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.Map;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

// Runs a download progress update, a job completion or an event dispatch
public final class TaskDispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaskDispatchRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                BaseWithLayoutActivity activity = (BaseWithLayoutActivity) this.target;
                DownloadCallback callback = (DownloadCallback) this.payload;
                // Progress comes straight from the callback, unlike DownloadHintRunnable, which
                // always shows 100.
                activity.showProgress(callback.getProgress(), callback.getHint());
                break;
            case 1:
                JobService service = (JobInfoSchedulerService) this.target;
                JobParameters params = (JobParameters) this.payload;
                // Passing false to jobFinished tells the system the job needs no rescheduling.
                service.jobFinished(params, false);
                break;
            default:
                // Only the entry's key is used, cast to EventHandler; its value is never read
                // here.
                Map.Entry entry = (Map.Entry) this.target;
                Event event = (Event) this.payload;
                ((EventHandler) entry.getKey()).handle(event);
                break;
        }
    }
}
