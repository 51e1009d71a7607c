/*
 * Observer that splits a version string on "-" and fills the My VCI screen's communication and
 * firmware version fields.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.text.TextUtils;

import com.syvilio.tabscanap.util.ResultObserver;

public final class MyVciVersionListener extends ResultObserver<String> {

    public final A1MyVciActivity myVciActivity;

    public MyVciVersionListener(A1MyVciActivity myVciActivity) {
        super();
        this.myVciActivity = myVciActivity;
    }

    @Override
    public void onNext(String value) {
        // Empty or null values leave both fields untouched. For "A-B-C", communication gets A and
        // firmware gets B; a string without "-" shows "---" as the firmware version.
        if (!TextUtils.isEmpty(value)) {
            String[] split = value.split("-");
            String communicationVersion = split[0];
            String firmwareVersion = split.length >= 2 ? split[1] : "---";
            myVciActivity.firmwareVersion.setText(firmwareVersion);
            myVciActivity.communicationVersion.setText(communicationVersion);
        }
    }
}
