package com.syvilio.tabscanap.bean.event;

/**
 * Posted when the date range of the report list changed.
 */
public class ReportDateUpdate {
}
