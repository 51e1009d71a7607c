package com.syvilio.tabscanap.bean.net;

/** A limited-time offer of the shop (api/obdgo-pro-limit-activities-popup). */
public class ActivitiesBean {
    /** The offer's name as shown in the popup. */
    public String name;
}
