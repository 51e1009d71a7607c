package com.syvilio.tabscanap.bean.diag;

/**
 * Live data for the meter screens.
 */
public class CDispDataStreamNewBeanEvent extends CDispDataStreamBeanEvent {
}
