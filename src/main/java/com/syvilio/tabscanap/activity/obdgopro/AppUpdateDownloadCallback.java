/*
 * Handles the download of an app update started from the splash screen. Each progress event shows
 * the percentage in the splash activity's progress dialog. Success closes the dialog and hands the
 * saved APK to the installer. Failure closes the dialog, shows a failure toast, then posts a
 * delayed ActivityCallback on the shared main-thread handler.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import com.syvilio.tabscanap.util.ApkInstaller;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import app.callback.ActivityCallback;
import download.DownloadCallback2;

import java.io.File;

public final class AppUpdateDownloadCallback extends DownloadCallback2 {
    public final ProSplashActivity activity;
    public AppUpdateDownloadCallback(ProSplashActivity activity, String destDir, String fileName) {
        super(destDir, fileName);
        this.activity = activity;
    }

    @Override
    public final void downloadProgress(Progress progress) {
        super.downloadProgress(progress);
        String msg = ResUtils.getString(R.string.app_updating);
        int value = getProgressPercent();
        activity.showProgress(value, msg);
    }

    @Override
    public final void onSuccess(Response<File> response) {
        activity.dismissProgress();
        // The path is rebuilt from the activity's downloadDir and apkFileName rather than taken
        // from the response, so apkFileName must already be set by onNewVersion when the download
        // ends.
        File file = new File(activity.downloadDir + activity.apkFileName);
        ApkInstaller.install(activity, file);
    }

    @Override
    public final void onError(Response<File> response) {
        super.onError(response);
        activity.dismissProgress();
        ResUtils.showToastRes(R.string.update_fail);
        // Posts the same action 4 with the same 1.5 second delay as ProSplashActivity uses when no
        // update is needed, so startup goes on after a failed update.
        ProSplashActivity.mainHandler.postDelayed(new ActivityCallback(4, activity), 1500L);
    }
}
