package com.syvilio.tabscanap.widget.hardcustom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * A wheel of model years, from 1980 to next year, starting on the current year.
 */
public class YearPicker extends NumberPicker {
    public boolean curtain;
    public boolean curved;

    public YearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        setMinValue(1980);
        setMaxValue(year + 1);
        setValue(year);
        setWrapSelectorWheel(false);
    }

    /** Text size of the years, in pixels. */
    public void setItemTextSize(float size) {
        setTextSize(size);
    }

    /** A band behind the chosen year. */
    public void setCurtain(boolean curtain) {
        this.curtain = curtain;
    }

    /** Years drawn smaller towards the ends of the wheel. */
    public void setCurved(boolean curved) {
        this.curved = curved;
    }

    public int getCurrentYear() {
        return getValue();
    }
}
