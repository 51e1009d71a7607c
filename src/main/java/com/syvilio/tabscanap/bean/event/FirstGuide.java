package com.syvilio.tabscanap.bean.event;

/**
 * Posted when the report list is first shown, so the main screen can show its guide.
 */
public class FirstGuide {
}
