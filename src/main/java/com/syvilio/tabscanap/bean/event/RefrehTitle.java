package com.syvilio.tabscanap.bean.event;

/**
 * Posted when the current car changes, so headers show the new car.
 */
public class RefrehTitle {
}
