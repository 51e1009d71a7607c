/*
 * When the user confirms the dialog on PCBUActivity, the text typed in pcbuEdt is appended to the
 * base URL and opened with an ACTION_VIEW intent, leaving the choice of app to the system.
 */
package com.syvilio.tabscanap.activity.normal;

import android.content.Intent;
import android.net.Uri;

import app.dialog.ExitConfirmDialog;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;

public final class PcbuOpenLinkListener implements ExitConfirmDialog.OkListener {
    public final PCBUActivity activity;

    public PcbuOpenLinkListener(PCBUActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOk() {
        PCBUActivity activity = this.activity;
        String str = ResUtils.getText(activity.pcbuEdt);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The text is joined as-is with no separator added, so it must carry any path or query
        // characters itself.
        Uri uri = Uri.parse(UserUtils.getBaseUrl() + str);
        intent.setData(uri);
        activity.startActivity(intent);
    }
}
