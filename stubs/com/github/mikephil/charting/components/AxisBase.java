/* Small replacement for MPAndroidChart (not served): an axis of a chart, handed to its label formatter. */
package com.github.mikephil.charting.components;

public abstract class AxisBase {
}
