package com.syvilio.tabscanap.bean.event;

/** Posted when a push click targets the screen that is already in front. */
public class MIPushEventBean {
}
