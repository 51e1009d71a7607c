/*
 * Handles taps on A1BottomDialog rows. It casts the dialog's callback to A1DataLogListActivity and
 * acts on that activity's currentLog according to the tapped position. It dismisses the dialog
 * afterwards in every case, including when the callback is null.
 */
package com.syvilio.tabscanap.dialog.obdgo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.syvilio.tabscanap.activity.obdgo.A1DataLogListActivity;
import com.syvilio.tabscanap.util.DatabaseHelper;
import com.syvilio.tabscanap.util.FileUriUtils;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

import app.data2.LogFileManager;

import java.io.File;

public final class BottomDialogItemListener implements AdapterView.OnItemClickListener {
    public final A1BottomDialog dialog;

    public BottomDialogItemListener(A1BottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        A1BottomDialog.BottomDialogCallback bottomDialogCallback = dialog.callback;
        if (bottomDialogCallback != null) {
            // The cast assumes the callback is the data-log activity; any other callback type
            // throws ClassCastException.
            A1DataLogListActivity a1DataLogListActivity = (A1DataLogListActivity) bottomDialogCallback;
            // At position 0, an uploaded log opens feedback; otherwise a tip is shown and the
            // log's zip file is uploaded (sendText then opens feedback). Position 1 shares the zip
            // and position 2 deletes the log record. Any other position only closes the dialog.
            if (i != 0) {
                if (i != 1) {
                    if (i == 2) {
                        // Removes only the database record through the DAO, then reloads the list;
                        // this code does not delete the zip file on disk.
                        DatabaseHelper.getInstance().getCollectLogNewDao().delete(a1DataLogListActivity.currentLog);
                        a1DataLogListActivity.refreshList();
                    }
                } else {
                    String string = ResUtils.getString(R.string.share);
                    String zipPath = a1DataLogListActivity.currentLog.getZipPath();
                    // Shares through ACTION_SEND with a wildcard MIME type, putting the zip's URI
                    // from FileUriUtils in EXTRA_STREAM. The intent is wrapped in a chooser titled
                    // with the share string.
                    Intent intent = new Intent("android.intent.action.SEND");
                    Uri uri = FileUriUtils.getUri(zipPath);
                    intent.setType("*/*");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    a1DataLogListActivity.startActivity(Intent.createChooser(intent, string));
                }
            } else if (a1DataLogListActivity.currentLog.getIsUpload()) {
                a1DataLogListActivity.startFeedback(a1DataLogListActivity.currentLog);
            } else {
                a1DataLogListActivity.showTip(null, ResUtils.getString(R.string.dialog_handup_title));
                File file = new File(a1DataLogListActivity.currentLog.getZipPath());
                // The upload starts right after the tip is shown and uses the same zip path that
                // sharing uses.
                LogFileManager.getInstance().upload(file);
            }
        }
        dialog.dismiss();
    }
}
