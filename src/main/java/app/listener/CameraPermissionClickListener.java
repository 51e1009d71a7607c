/*
 * Click handler for a dialog button that asks the selection activity to request the camera
 * permission, then closes the dialog.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;

import com.syvilio.tabscanap.activity.obdgo.A1SelectActivity;
import com.syvilio.tabscanobdpro.R;

public final class CameraPermissionClickListener implements View.OnClickListener {
    public final A1SelectActivity activity;
    public final Dialog dialog;

    public CameraPermissionClickListener(A1SelectActivity a1SelectActivity, Dialog dialog) {
        this.activity = a1SelectActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        A1SelectActivity a1SelectActivity = this.activity;
        // Passes the rationale string resource and request code 0; the dialog is dismissed once
        // this call returns.
        a1SelectActivity.requestPermissionsThen(R.string.scan_permission, 0, new String[]{"android.permission.CAMERA"});
        this.dialog.dismiss();
    }
}
