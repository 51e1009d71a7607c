/*
 * Receives a String result and shows it unchanged in the about screen's tvSetSo view; a non-String
 * value would throw ClassCastException at the cast.
 */
package com.syvilio.tabscanap.activity.normal;

import com.syvilio.tabscanap.util.ResultObserver;

public final class SoVersionObserver extends ResultObserver {

    public final SettingAboutActivity activity;

    public SoVersionObserver(SettingAboutActivity settingAboutActivity) {
        this.activity = settingAboutActivity;
    }

    @Override
    public final void onNext(Object o) {
        String str = (String) o;
        this.activity.tvSetSo.setText(str);
    }
}
