package com.syvilio.tabscanap.util;

import com.syvilio.tabscanap.bean.normal.DataStreamChartBean;

import java.util.LinkedList;
import java.util.List;

/**
 * The points of one chart line; ChartDataHolder keeps one per row.
 */
public final class ChartSeries {
    private final LinkedList<DataStreamChartBean> data = new LinkedList<>();

    public List<DataStreamChartBean> getData() {
        return data;
    }
}
