package com.syvilio.tabscanap.activity.tech;

import android.view.View;

import com.syvilio.tabscanap.activity.obdgo.A1SettingActivity;
import com.syvilio.tabscanap.dialog.obdgo.A1ReportDatePicker;
import com.syvilio.tabscanap.fragment.obdgopro.ProMineMainFragment;
import com.syvilio.tabscanap.fragment.obdgopro.ProReportMainFragment;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;

import app.data2.GarageManager;
import listener.ClickCallback;

/**
 * Clicks on the action at the right of a tab's header; kind picks the tab. Kind 1, the "mine" tab,
 * opens the settings. Kind 2, the reports tab, asks for the date range of the reports, for a
 * logged-in user with a current car.
 */
public final class HeaderCallback implements ClickCallback {
    public final int kind;
    public final Object target;

    public HeaderCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                ((ProMineMainFragment) target).startActivityInNewTask(A1SettingActivity.class, false);
                return;
            default: {
                ProReportMainFragment fragment = (ProReportMainFragment) target;
                if (!UserUtils.isLogin()) {
                    ResUtils.showToast(R.string.un_login_hint1);
                    return;
                }
                if (!GarageManager.instance.hasCurrentGarage()) {
                    ResUtils.showToast(R.string.no_garage);
                    return;
                }
                if (fragment.datePicker == null) {
                    fragment.datePicker = new A1ReportDatePicker(fragment.getContext(), fragment.itemListener);
                }
                fragment.datePicker.show();
            }
        }
    }
}
