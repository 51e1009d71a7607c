package com.syvilio.tabscanap.bean.normal;

/**
 * A live data row shown in the chart screen, known by its row index.
 */
public class ChartBean {
    public int rowIndex;
}
