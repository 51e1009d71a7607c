package com.syvilio.tabscanap.bean.event;

/** A tap in the feedback photo row: 1 add a photo, 2 view the one at position, 3 remove it. */
public class CameraEventBean {
    public final int type;
    public final int position;

    public CameraEventBean(int type, int position) {
        this.type = type;
        this.position = position;
    }
}
