/* Small replacement for MPAndroidChart (not served): the lines of a chart. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;

    public LineData(ILineDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    /** Largest y of all lines; -Float.MAX_VALUE with no lines. */
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (ILineDataSet set : dataSets) {
            max = Math.max(max, set.getYMax());
        }
        return max;
    }

    /** Smallest y of all lines; Float.MAX_VALUE with no lines. */
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (ILineDataSet set : dataSets) {
            min = Math.min(min, set.getYMin());
        }
        return min;
    }
}
