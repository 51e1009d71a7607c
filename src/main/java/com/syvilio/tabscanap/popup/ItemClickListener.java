/*
 * Handles a click on one row of the feedback popup. It dismisses the popup, then acts on the row
 * position: it shows the collected-log dialog, requests the camera through the activity's
 * permission helper, or opens the system image picker. The popup's listener is cast to
 * A1FeedbackActivity, which owns the log dialog field and receives the picker result.
 */
package com.syvilio.tabscanap.popup;

import android.content.Intent;
import android.view.View;

import com.syvilio.tabscanap.activity.obdgo.A1FeedbackActivity;
import com.syvilio.tabscanap.database.CollectLogNew;
import com.syvilio.tabscanap.dialog.obdgo.A1DiagLogDialog;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.AppConstants;
import com.syvilio.tabscanap.util.FileDeleter;
import com.syvilio.tabscanobdpro.R;

import java.util.List;

public final class ItemClickListener implements View.OnClickListener {
    public final A1FeedbackOtherPopup.A1BottomDialogAdapter adapter;
    public final int position;

    public ItemClickListener(A1FeedbackOtherPopup.A1BottomDialogAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.popup.dismiss();
        // Without a listener, the click only closes the popup.
        if (adapter.popup.listener != null) {
            final A1FeedbackActivity listener = (A1FeedbackActivity) adapter.popup.listener;
            int debugFlag = AppConstants.debugFlag;
            switch (position) {
                case 0:
                    List<CollectLogNew> logs = FileDeleter.getCollectLogs();
                    // No collected logs gives only a toast, and no dialog is created.
                    if (logs.size() == 0) {
                        ResUtils.showToast(R.string.no_logfile);
                    } else {
                        // The first click only constructs the dialog with the current logs; later
                        // clicks call show() on the existing one without passing the newly fetched
                        // list.
                        if (listener.diagLogDialog == null) {
                            listener.diagLogDialog = new A1DiagLogDialog(listener, logs, listener);
                        } else {
                            listener.diagLogDialog.show();
                        }
                    }
                    break;
                case 1:
                    // The camera path goes through the activity's permission helper with a
                    // rationale string.
                    listener.requestPermissionsThen(R.string.scan_permission, 0, "android.permission.CAMERA");
                    break;
                case 2:
                    Intent intent2 = new Intent();
                    intent2.setType("image/*");
                    intent2.setAction(Intent.ACTION_GET_CONTENT);
                    // The picked image comes back to the activity's onActivityResult with request
                    // code 992.
                    listener.startActivityForResult(intent2, 992);
                    break;
            }
        }
    }
}
