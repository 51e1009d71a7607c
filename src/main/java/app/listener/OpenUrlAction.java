/*
 * Confirm callback that opens a web page with a VIEW intent, whose URL is the base web URL from
 * UserUtils followed by the string form of the activity's urlSuffix.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;

import com.syvilio.tabscanap.activity.obdgo.A1PCBUActivity;
import com.syvilio.tabscanap.util.UserUtils;

import ui.BaseDialog;

public final class OpenUrlAction implements BaseDialog.ConfirmCallback {
    public final A1PCBUActivity activity;

    public OpenUrlAction(A1PCBUActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        A1PCBUActivity a1PCBUActivity = this.activity;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // startActivity throws ActivityNotFoundException when no installed app handles the intent.
        intent.setData(Uri.parse(UserUtils.getWebUrl() + a1PCBUActivity.urlSuffix.toString()));
        a1PCBUActivity.startActivity(intent);
    }
}
