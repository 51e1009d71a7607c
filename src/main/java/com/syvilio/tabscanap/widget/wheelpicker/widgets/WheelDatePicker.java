/*
 * Lays out three NumberPicker wheels side by side with equal weight, starting on today; the year
 * wheel covers the ten years before this one and this one. After any change, onWheelChanged trims
 * the day wheel to the chosen month's length and reports the date to the listener. The setSelected
 * methods call onWheelChanged themselves, since NumberPicker tells its listener only about changes
 * the user makes, not about setValue.
 */
package com.syvilio.tabscanap.widget.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Three wheels, year, month and day, that together pick a date; the listener hears every date
 * the wheels come to rest on.
 */
public class WheelDatePicker extends LinearLayout {
    public final Wheel yearWheel;
    public final Wheel monthWheel;
    public final Wheel dayWheel;
    public boolean indicator;
    public int indicatorColor;
    private OnPickListener listener;

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        Calendar today = Calendar.getInstance();
        yearWheel = addWheel(today.get(Calendar.YEAR) - 10, today.get(Calendar.YEAR), today.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so 1 is added here and subtracted again wherever a
        // Calendar is built from the wheel.
        monthWheel = addWheel(1, 12, today.get(Calendar.MONTH) + 1);
        dayWheel = addWheel(1, today.getActualMaximum(Calendar.DAY_OF_MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    private Wheel addWheel(int min, int max, int value) {
        Wheel wheel = new Wheel(getContext());
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        wheel.setOnValueChangedListener((picker, oldValue, newValue) -> onWheelChanged());
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void onWheelChanged() {
        Calendar month = Calendar.getInstance();
        // clear resets every field, so only the year and month set below count; the day is 1
        // because only the month's length is wanted.
        month.clear();
        month.set(yearWheel.getValue(), monthWheel.getValue() - 1, 1);
        // If the day is past the new length, NumberPicker lowers it to the maximum: 31 with
        // February 2024 chosen becomes 29.
        dayWheel.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
        if (listener != null) {
            listener.onDateSelected(this, getCurrentDate());
        }
    }

    public Date getCurrentDate() {
        Calendar date = Calendar.getInstance();
        // Cleared first, so the Date is midnight of the chosen day rather than carrying the
        // current time.
        date.clear();
        date.set(yearWheel.getValue(), monthWheel.getValue() - 1, dayWheel.getValue());
        return date.getTime();
    }

    /** A line marking the chosen row. */
    public void setIndicator(boolean indicator) {
        this.indicator = indicator;
    }

    public void setIndicatorColor(int color) {
        this.indicatorColor = color;
    }

    public void setVisibleItemCount(int count) {
        // NumberPicker always shows three rows
    }

    public void setYearStart(int year) {
        // NumberPicker moves the value into the new range, but onWheelChanged is not called, so
        // the listener hears nothing of it.
        yearWheel.setMinValue(year);
    }

    public void setYearEnd(int year) {
        yearWheel.setMaxValue(year);
    }

    public void setSelectedYear(int year) {
        yearWheel.setValue(year);
        onWheelChanged();
    }

    /** 1 to 12. */
    public void setSelectedMonth(int month) {
        monthWheel.setValue(month);
        onWheelChanged();
    }

    public void setSelectedDay(int day) {
        dayWheel.setValue(day);
        onWheelChanged();
    }

    public void setOnDateSelectedListener(OnPickListener listener) {
        this.listener = listener;
    }

    public interface OnPickListener {
        void onDateSelected(WheelDatePicker picker, Date date);
    }

    /** One wheel of numbers. */
    public static class Wheel extends NumberPicker {
        public Wheel(Context context) {
            super(context);
        }

        /** Text size of the numbers, in pixels. */
        public void applyItemTextSize(int size) {
            setTextSize(size);
        }
    }
}
