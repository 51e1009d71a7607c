package com.syvilio.tabscanap.bean.event;

/**
 * Posted when a push is clicked while its screen is already in front.
 */
public class MIPushEventBean {
}
