/*
 * Observer that writes each received string straight into the about screen's dynamicVersion text
 * view, without checking it for empty or null first.
 */
package com.syvilio.tabscanap.activity.obdgo;

import com.syvilio.tabscanap.util.ResultObserver;

public final class AboutDynamicVersionListener extends ResultObserver<String> {

    public final A1AboutActivity aboutActivity;

    public AboutDynamicVersionListener(A1AboutActivity aboutActivity) {
        super();
        this.aboutActivity = aboutActivity;
    }

    @Override
    public void onNext(String value) {
        aboutActivity.dynamicVersion.setText(value);
    }
}
