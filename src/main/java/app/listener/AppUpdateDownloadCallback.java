/*
 * Ties an app-update download to its screen. Each progress callback pushes the base class's
 * percent and an "updating" label into the activity. A failure hides the progress UI and shows a
 * retry toast. A success hides the progress UI and hands the downloaded file to the APK installer.
 */
package app.listener;

import com.syvilio.tabscanap.activity.obdgo.A1AppUpdateActivity;
import com.syvilio.tabscanap.util.ApkInstaller;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import download.DownloadCallback2;

import java.io.File;

public final class AppUpdateDownloadCallback extends DownloadCallback2 {

    public final A1AppUpdateActivity activity;

    public AppUpdateDownloadCallback(A1AppUpdateActivity activity, String filePath, String fileName) {
        super(filePath, fileName);
        this.activity = activity;
    }

    @Override
    public void downloadProgress(Progress progress) {
        super.downloadProgress(progress);
        // The base class handles the progress first, and the percent shown is then read from it.
        activity.updateProgress(getProgressPercent(), ResUtils.getString(R.string.app_updating));
    }

    @Override
    public void onError(Response<File> response) {
        super.onError(response);
        activity.dismissProgress();
        ResUtils.showToast(R.string.downloadErrorRetey);
    }

    @Override
    public void onSuccess(Response<File> response) {
        // The base class's onSuccess is not called here. The file path is a plain string join of
        // downloadDir and fileName, so downloadDir must already end with a separator.
        activity.dismissProgress();
        ApkInstaller.install(activity,
                new File(activity.downloadDir + activity.fileName));
    }
}
