package com.syvilio.tabscanap.bean.net;

/** One day of the 7-day sign-in row (api/obdgo-pro-integral-signs-7days). */
public class IntegralsSign {
    public String date;
    public boolean signed;
}
