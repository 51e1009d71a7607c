/* Small replacement for MPAndroidChart (not served): the label formatter of the newer chart API. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {
    public abstract String getAxisLabel(float value, AxisBase axis);
}
