package com.syvilio.tabscanap.database;

/**
 * The range the user set for a live data row, kept by the row's system id.
 */
public class DataStreamRange {
    public Long id;
    public double minValue;
    public double maxValue;
}
