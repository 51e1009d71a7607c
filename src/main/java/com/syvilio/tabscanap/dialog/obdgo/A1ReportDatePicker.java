/*
 * Bottom sheet for choosing a report date range with one WheelDatePicker shared by both ends.
 * endPickerActive records which end the wheel is editing. startClick and endClick set it,
 * highlight their label pair, and move the wheel to that end's stored date. updateDateLabels shows
 * both dates in dot format. okClick rejects a start later than the end; otherwise it hands both
 * dates to the callback and closes.
 */
package com.syvilio.tabscanap.dialog.obdgo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.events.EventDispatcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvilio.tabscanap.dialog.BaseBottomSheetDialog;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanap.widget.wheelpicker.widgets.WheelDatePicker;
import com.syvilio.tabscanobdpro.R;

import config.DateFormats;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

import toast.ToastUtils2;

public class A1ReportDatePicker extends BaseBottomSheetDialog {
    @BindView(R.id.start_tv)
    TextView startTv;
    @BindView(R.id.end_tv)
    TextView endTv;
    @BindView(R.id.start_date)
    TextView startDate;
    @BindView(R.id.end_date)
    TextView endDate;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.picker)
    WheelDatePicker picker;

    /**
     * Seeded from UserUtils; a stored value of 0 ms is replaced by the current time.
     */
    public Date startTime, endTime;
    public boolean endPickerActive;

    public final DateRangeCallback callback;
    public View rootView;

    public A1ReportDatePicker(@NonNull Context context, DateRangeCallback callback) {
        super(context);
        this.callback = callback;
        // The context is cast to Activity, so this dialog must be built from an Activity.
        setOwnerActivity((Activity) context);
        startTime = UserUtils.getStartDate();
        endTime = UserUtils.getEndDate();
        if (startTime.getTime() == 0) {
            startTime = new Date();
        }
        if (endTime.getTime() == 0) {
            endTime = new Date();
        }

        rootView = View.inflate(context, R.layout.dialog_a1_report_date_picker,null);
        // The bound fields are null until this call, so binding must come before any use of picker
        // or the labels.
        ButterKnife.bind(this, rootView);
        picker.setIndicator(true);
        picker.setIndicatorColor(ResUtils.getColor(R.color.color_gray_dk10));
        if (ResUtils.isTablet()) {
            int size = ResUtils.getDimensionPixelSize(R.dimen.sp_12);
            picker.yearWheel.applyItemTextSize(size);
            picker.monthWheel.applyItemTextSize(size);
            picker.dayWheel.applyItemTextSize(size);
        } else {
            int size = ResUtils.getDimensionPixelSize(R.dimen.sp_16);
            picker.yearWheel.applyItemTextSize(size);
            picker.monthWheel.applyItemTextSize(size);
            picker.dayWheel.applyItemTextSize(size);
        }
        // Shows five rows; years run from 2020 to the current year.
        picker.setVisibleItemCount(5);
        picker.setYearStart(2020);
        picker.setYearEnd(Calendar.getInstance().get(Calendar.YEAR));
        picker.setOnDateSelectedListener(new EventDispatcher(6, this));
        updateDateLabels();
        setContentView(rootView);
        // Touching outside does not dismiss; only the cancel and OK buttons close the dialog.
        setCanceledOnTouchOutside(false);
    }


    @OnClick({R.id.btn_cancel})
    public void cancelClick(View v) {
        dismiss();
    }

    @OnClick({R.id.end_tv, R.id.end_date})
    public void endClick(View v) {
        endPickerActive = true;
        highlightSelected(endTv, endDate);
        Calendar cal = Calendar.getInstance();
        cal.setTime(endTime);
        picker.setSelectedYear(cal.get(Calendar.YEAR));
        // Calendar months are zero-based, so March (2) is passed as 3.
        picker.setSelectedMonth(cal.get(Calendar.MONTH) + 1);
        picker.setSelectedDay(cal.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Resets all four start/end views to grey and unbolded, then colours the chosen label green
     * and its date white and bold. This way exactly one pair stays highlighted.
     */
    public final void highlightSelected(TextView label, TextView date) {
        startTv.setTextColor(ResUtils.getColor(R.color.color_grey2));
        startDate.setTextColor(ResUtils.getColor(R.color.color_grey2));
        try {
            startDate.getPaint().setFakeBoldText(false);
        } catch (Exception e) {
        }
        endTv.setTextColor(ResUtils.getColor(R.color.color_grey2));
        endDate.setTextColor(ResUtils.getColor(R.color.color_grey2));
        try {
            endDate.getPaint().setFakeBoldText(false);
        } catch (Exception e) {
        }
        label.setTextColor(ResUtils.getColor(R.color.color_green6));
        date.setTextColor(Color.WHITE);
        ResUtils.setBold(date);
    }

    /**
     * Uses the shared dot date format; call this after startTime or endTime changes to keep the
     * labels in step.
     */
    public final void updateDateLabels() {
        DateFormat sdf = DateFormats.dotDateFormat;
        startDate.setText(sdf.format(startTime));
        endDate.setText(sdf.format(endTime));
    }

    @OnClick({R.id.btn_ok})
    public void okClick(View v) {
        // The check is strictly greater-than, so equal start and end dates are accepted.
        if (startTime.getTime() > endTime.getTime()) {
            ToastUtils2.show(ResUtils.getString(R.string.starttime_less_endtime));
            return;
        }
        // With no callback the dialog still closes, but the range goes nowhere.
        if (callback != null) {
            callback.onDateRangeSelected(startTime, endTime);
        }
        dismiss();
    }

    @OnClick({R.id.start_tv, R.id.start_date})
    public void startClick(View v) {
        endPickerActive = false;
        highlightSelected(startTv, startDate);
        Calendar cal = Calendar.getInstance();
        cal.setTime(startTime);// 选中开始或结束时间后直接跳到对应日期
        picker.setSelectedYear(cal.get(Calendar.YEAR));
        picker.setSelectedMonth(cal.get(Calendar.MONTH) + 1);
        picker.setSelectedDay(cal.get(Calendar.DAY_OF_MONTH));
    }

    public interface DateRangeCallback {
        void onDateRangeSelected(Date start, Date end);
    }
}
