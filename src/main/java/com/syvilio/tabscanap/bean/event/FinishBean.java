package com.syvilio.tabscanap.bean.event;

/** Posted to close every screen and start the app again. */
public class FinishBean {
}
