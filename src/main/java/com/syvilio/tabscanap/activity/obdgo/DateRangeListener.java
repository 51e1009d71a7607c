/*
 * Saves a chosen report date range as epoch milliseconds under StartDate and EndDate in shared
 * preferences, then posts ReportDateUpdate so subscribers can reload.
 */
package com.syvilio.tabscanap.activity.obdgo;

import com.blankj.utilcode.util.SPUtils;
import com.syvilio.tabscanap.bean.event.ReportDateUpdate;
import com.syvilio.tabscanap.dialog.obdgo.A1ReportDatePicker;

import java.util.Date;

public final class DateRangeListener implements A1ReportDatePicker.DateRangeCallback {
    @Override
    public void onDateRangeSelected(Date startDate, Date endDate) {
        SPUtils.getInstance().put("StartDate", startDate.getTime());
        SPUtils.getInstance().put("EndDate", endDate.getTime());
        // The event is posted after both writes, so a subscriber that reads the preferences sees
        // the new range.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ReportDateUpdate());
    }
}
