/*
 * Click handler that opens the system content picker for items of the activity's MIME type and
 * closes the dialog.
 */
package app.listener;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.syvilio.tabscanap.activity.obdgo.A1SelectActivity;

public final class GalleryPickClickListener implements View.OnClickListener {
    public final A1SelectActivity activity;
    public final Dialog dialog;

    public GalleryPickClickListener(A1SelectActivity a1SelectActivity, Dialog dialog) {
        this.activity = a1SelectActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        A1SelectActivity a1SelectActivity = this.activity;
        // The content picker is filtered by the activity's imageMimeType.
        intent.setType(a1SelectActivity.imageMimeType);
        intent.setAction("android.intent.action.GET_CONTENT");
        // The activity's result handling has to match request code 992 to receive the picked item.
        // The dialog is dismissed only after the picker is launched.
        a1SelectActivity.startActivityForResult(intent, 992);
        this.dialog.dismiss();
    }
}
