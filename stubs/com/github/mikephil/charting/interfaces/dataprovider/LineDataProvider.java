/* Small replacement for MPAndroidChart (not served): a chart that draws lines. */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {
    LineData getLineData();

    float getYChartMax();

    float getYChartMin();
}
