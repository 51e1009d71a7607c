/*
 * Shows a number as text in three formats; the setters' names fit the property names an
 * ObjectAnimator can drive, such as "textValue".
 */
package com.syvilio.tabscanap.widget.meter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/** A meter reading that animators can count: whole numbers, or one decimal. */
public class MeterTextView extends AppCompatTextView {
    public MeterTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextValue(int value) {
        setText(String.valueOf(value));
    }

    public void setTextFloatValue0(float value) {
        // Formatting follows the default locale, so the decimal sign may be a comma, and "%.0f"
        // rounds half up: 2.5 shows "3".
        setText(String.format(Locale.getDefault(), "%.0f", value));
    }

    public void setTextFloatValue1(float value) {
        setText(String.format(Locale.getDefault(), "%.1f", value));
    }
}
