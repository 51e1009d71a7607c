package com.syvilio.tabscanap.bean.net;

/** One rule of the points rules list (api/obdgo-pro-integration-rules-list). */
public class PointRule {
    public String title;
    public String content;
}
