/*
 * Download callback for the firmware zip. It passes progress to the UpdateDialog's bar and, on
 * completion, unzips the file into the VCI's firmware directory.
 */
package app.dialog;

import com.bumptech.glide.manager.ReportLinkOpener;
import com.syvilio.tabscanap.jni.diagnostic.so.Communication;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

import download.DownloadCallback2;

//VCI固件下载回调
public final class VciDownloadCallback extends DownloadCallback2 {
    public final UpdateDialog dialog;

    public VciDownloadCallback(UpdateDialog dialog, String downloadPath) {
        // The download is saved under the given directory with a fixed zip file name.
        super(downloadPath, "Marstool.zip");
        this.dialog = dialog;
    }

    @Override
    public final void downloadProgress(Progress progress) {
        super.downloadProgress(progress);
        float del = getProgressPercent();
        dialog.progressBar.setProgress(del);
    }

    @Override
    public final void onError(Response<File> response) {
        super.onError(response);
        dialog.dismiss();
        ResUtils.showToast(R.string.update_error);
    }

    @Override
    public final void onSuccess(Response<File> response) {//成功时关闭对话框
        // If unzipping fails, the dialog is dismissed and the error toast is shown. On success it
        // closes UpdateDialog.currentDialog, the most recently constructed dialog, which is the
        // same object as dialog unless another has been built since.
        if (!ReportLinkOpener.unzipFile(ReportLinkOpener.getFirmwareZipPath(UserUtils.getCurrentProduct().getType()), ReportLinkOpener.getFirmwareDir(Communication.GetVciProductType()))) {
            dialog.dismiss();
            ResUtils.showToast(R.string.update_error);
            return;
        }
        UpdateDialog.currentDialog.dismiss();
    }
}
