package callback;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import com.syvilio.tabscanap.activity.obdgo.A1SelectActivity;
import com.syvilio.tabscanobdpro.R;

/**
 * The video option of the picture chooser (kind 1): asks for the camera, then records (option 2
 * of A1SelectActivity), and closes the chooser.
 */
public final class FilterTwoClickListener implements View.OnClickListener {
    public final int kind;
    public final A1SelectActivity activity;
    public final Dialog dialog;

    public FilterTwoClickListener(int kind, A1SelectActivity activity, Dialog dialog) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.requestPermissionsThen(R.string.scan_permission, 2, Manifest.permission.CAMERA);
        dialog.dismiss();
    }
}
