package com.syvilio.tabscanap.bean.event;

/**
 * Posted when the diagnosis report is ready to be shown.
 */
public class DiagShowReport {
}
