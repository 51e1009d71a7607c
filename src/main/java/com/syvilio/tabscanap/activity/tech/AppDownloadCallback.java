/*
 * Drives the app-update download for SplashActivity. Each progress event refreshes the activity's
 * progress dialog with the percentage. A finished download closes the dialog and hands the APK at
 * the activity's downloadDir plus apkName to the installer. A failure closes the dialog, shows a
 * toast and posts the next splash step after 1.5 seconds.
 */
package com.syvilio.tabscanap.activity.tech;

import com.syvilio.tabscanap.util.ApkInstaller;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

import download.DownloadCallback2;

public final class AppDownloadCallback extends DownloadCallback2 {
    public final SplashActivity activity;

    public AppDownloadCallback(SplashActivity activity, String url, String destFileDir) {
        super(url, destFileDir);
        this.activity = activity;
    }

    @Override
    public final void downloadProgress(Progress progress) {
        super.downloadProgress(progress);
        activity.showProgress(getProgressPercent(), ResUtils.getString(R.string.app_updating));
    }

    @Override
    public final void onSuccess(Response<File> response) {
        activity.dismissDialog();
        // The file path is rebuilt from downloadDir + apkName rather than taken from the response,
        // so apkName must already be set by onNewVersion.
        ApkInstaller.install(activity, new File(activity.downloadDir + activity.apkName));
    }

    @Override
    public final void onError(Response<File> response) {
        super.onError(response);
        activity.dismissDialog();
        ResUtils.showToast(R.string.update_fail);
        // This posts the same 1500 ms step SplashActivity uses when its version check fails or
        // finds no update.
        SplashActivity.handler.postDelayed(new androidx.activity.DelayedScreenStep(4, activity), 1500L);
    }
}
