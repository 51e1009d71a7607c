/*
 * Splits a version string at "-" into the app version and the firmware version for the about
 * screen; a null or empty string leaves both labels unchanged.
 */
package com.syvilio.tabscanap.activity.normal;

import android.text.TextUtils;

import com.syvilio.tabscanap.util.ResultObserver;

public final class VersionObserver extends ResultObserver {

    public final SettingAboutActivity activity;

    public VersionObserver(SettingAboutActivity settingAboutActivity) {
        this.activity = settingAboutActivity;
    }

    @Override
    public final void onNext(Object o) {
        String str = (String) o;
        if (!TextUtils.isEmpty(str)) {
            String[] split = str.split("-");
            String str2 = split[0];
            // For example "2.1.0-V3.5" gives app "2.1.0" and firmware "V3.5", while "2.1.0" alone
            // shows "---" as firmware; parts after a second dash are ignored.
            String str3 = split.length >= 2 ? split[1] : "---";
            SettingAboutActivity settingAboutActivity = this.activity;
            settingAboutActivity.tvSetFirmware.setText(str3);
            settingAboutActivity.tvAppVersion.setText(str2);
        }
    }
}
