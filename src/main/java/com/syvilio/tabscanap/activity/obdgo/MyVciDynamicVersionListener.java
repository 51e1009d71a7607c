/*
 * Observer that writes each received string straight into the My VCI screen's dynamicVersion text
 * view, without checking it for empty or null first.
 */
package com.syvilio.tabscanap.activity.obdgo;

import com.syvilio.tabscanap.util.ResultObserver;

public final class MyVciDynamicVersionListener extends ResultObserver<String> {

    public final A1MyVciActivity myVciActivity;

    public MyVciDynamicVersionListener(A1MyVciActivity myVciActivity) {
        super();
        this.myVciActivity = myVciActivity;
    }

    @Override
    public void onNext(String value) {
        myVciActivity.dynamicVersion.setText(value);
    }
}
