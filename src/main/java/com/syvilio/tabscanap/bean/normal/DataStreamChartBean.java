package com.syvilio.tabscanap.bean.normal;

/**
 * One point of a live data row's chart.
 */
public class DataStreamChartBean {
}
