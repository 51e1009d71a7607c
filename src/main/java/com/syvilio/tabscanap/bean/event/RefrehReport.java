package com.syvilio.tabscanap.bean.event;

/**
 * Posted when the current car changes, so report lists reload.
 */
public class RefrehReport {
}
