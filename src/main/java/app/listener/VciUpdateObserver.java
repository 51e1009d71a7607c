package app.listener;

import com.syvilio.tabscanap.activity.obdgo.A1VciUpdateActivity;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.ResultObserver;
import com.syvilio.tabscanobdpro.R;

/**
 * Takes the VCI upgrade stage that follows the download, and starts FirmwareUpdateTask once it completes.
 */
public final class VciUpdateObserver extends ResultObserver {

    public final A1VciUpdateActivity activity;

    public VciUpdateObserver(A1VciUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        // Any earlier task is cancelled first, so only one FirmwareUpdateTask runs.
        if (activity.updateTask != null) {
            activity.updateTask.cancel(true);
        }
        activity.updateTask = activity.new FirmwareUpdateTask();
        activity.updateTask.execute(new String[0]);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        activity.updateState = -1;
        activity.refreshUpdateButton();
        activity.dismissProgress();
        ResUtils.showToast(R.string.update_fail);
    }

    @Override
    public void onNext(Object o) {
        int percent = (int) o;
        // Maps 0 to 100 onto 50 to 60 with integer division. For example, 45 becomes 54.
        activity.showProgress(50 + percent / 10, ResUtils.getString(R.string.vci_updating));
    }
}
