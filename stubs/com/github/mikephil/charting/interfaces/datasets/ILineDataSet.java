/* Small replacement for MPAndroidChart (not served): one line of a chart. */
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
    float getYMax();

    float getYMin();
}
