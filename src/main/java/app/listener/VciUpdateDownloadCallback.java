/*
 * Downloads the VCI upgrade archive as "Marstool.zip" and shows the progress in the update screen.
 * A failure sets updateState to -1, refreshes the update button, hides the progress and shows a
 * retry toast. A success runs the VciUpgradeSource stage on an IO thread and delivers its results
 * on the main thread to VciUpdateObserver. That observer maps stage percentages into the 50–60
 * range and then starts the firmware update task.
 */
package app.listener;

import com.syvilio.tabscanap.activity.obdgo.A1VciUpdateActivity;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import download.DownloadCallback2;
import task.VciUpgradeSource;

import java.io.File;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class VciUpdateDownloadCallback extends DownloadCallback2 {

    public final A1VciUpdateActivity activity;

    public VciUpdateDownloadCallback(A1VciUpdateActivity activity, String filePath) {
        super(filePath, "Marstool.zip");
        this.activity = activity;
    }

    @Override
    public void downloadProgress(Progress progress) {
        super.downloadProgress(progress);
        activity.showProgress(getProgressPercent(), ResUtils.getString(R.string.vci_updating));
    }

    @Override
    public void onError(Response<File> response) {
        super.onError(response);
        activity.updateState = -1;
        activity.refreshUpdateButton();
        activity.dismissProgress();
        ResUtils.showToast(R.string.downloadErrorRetey);
    }

    @Override
    public void onSuccess(Response<File> response) {
        // Whatever the call order, subscribeOn puts the upgrade work on the IO scheduler, and
        // observeOn delivers the observer callbacks on the main thread. A stage percent of 100
        // shows as 50 + 100/10 = 60.
        Observable.create(new VciUpgradeSource(1)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new VciUpdateObserver(activity));
    }
}
