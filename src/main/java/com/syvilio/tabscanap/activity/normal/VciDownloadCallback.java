/*
 * Tracks the download of the VCI firmware archive, saved as Marstool.zip, for VciUpdateActivity,
 * showing progress in the activity's progress bar. On success the button is disabled as waiting to
 * install, and the archive for the current VCI product type is unzipped into that type's firmware
 * folder. A good unzip leads either straight to FirmwareUpdateTask or, after marking the app as
 * updating, to a VciFileCheckTask run on the UI thread. A failed unzip or download re-enables the
 * button for another download.
 */
package com.syvilio.tabscanap.activity.normal;

import android.view.View;

import com.bumptech.glide.manager.ReportLinkOpener;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.jni.diagnostic.so.Communication;
import com.syvilio.tabscanap.util.AppConstants;
import com.syvilio.tabscanobdpro.R;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import config.AppState;
import download.DownloadCallback2;

import java.io.File;

public final class VciDownloadCallback extends DownloadCallback2 {

    public final VciUpdateActivity activity;

    public VciDownloadCallback(VciUpdateActivity activity, String url) {
        super(url, "Marstool.zip");
        this.activity = activity;
    }

    @Override
    public final void downloadProgress(Progress progress) {
        super.downloadProgress(progress);
        int value = AppConstants.VALUE;
        VciUpdateActivity activity = this.activity;
        activity.pb.setVisibility(View.VISIBLE);
        activity.pb.setProgress(getProgressPercent());
    }

    @Override
    public final void onSuccess(Response<File> response) {
        File file = response.body().getAbsoluteFile();
        String.valueOf(file);
        int value = AppConstants.VALUE;
        VciUpdateActivity activity = this.activity;
        activity.vciUpdateBtn.setText(activity.getResString(R.string.update_manager_wait_install));
        activity.vciUpdateBtn.setEnabled(false);
        activity.pb.setVisibility(View.GONE);
        // Both the zip path and the target folder come from the same product type, read from the
        // native Communication layer.
        if (ReportLinkOpener.unzipFile(ReportLinkOpener.getFirmwareZipPath(Communication.GetVciProductType()),
                ReportLinkOpener.getFirmwareDir(Communication.GetVciProductType()))) {
            // VciStatus 0 starts the update directly; any other status first verifies the firmware
            // file's leading signature in VciFileCheckTask.
            if (JNIConstant.VciStatus == 0) {
                activity.new FirmwareUpdateTask().execute();
            } else {
                AppState.updating=true;
                activity.runOnUiThread(new VciFileCheckTask(this.activity));
            }
        } else {
            // A failed unzip leaves the button in the same re-download state as a failed download.
            activity.vciUpdateBtn.setText(activity.getResString(R.string.re_download));
            activity.vciUpdateBtn.setEnabled(true);
        }
    }

    @Override
    public final void onError(Response<File> response) {
        super.onError(response);
        response.getException().getMessage();
        int value = AppConstants.VALUE;
        VciUpdateActivity activity = this.activity;
        activity.vciUpdateBtn.setText(activity.getResString(R.string.re_download));
        activity.vciUpdateBtn.setEnabled(true);
    }
}
