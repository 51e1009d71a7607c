package com.syvilio.tabscanap.bean.event;

/**
 * Posted on the event bus when the screen orientation changes.
 */
public class ChangeOrientation {
}
