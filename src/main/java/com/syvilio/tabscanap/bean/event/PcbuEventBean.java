package com.syvilio.tabscanap.bean.event;

/** Posted when a car type is picked in the trouble-code lookup's list: its index in that list. */
public class PcbuEventBean {
    public final int position;

    public PcbuEventBean(int position) {
        this.position = position;
    }
}
