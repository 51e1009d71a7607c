package com.syvilio.tabscanap.bean.normal;

/**
 * A row of the automatic diagnosis list: a car kept on the device (local) or one that can be
 * downloaded, by its position in the adapter's list of that kind; a placeholder row has isNoBean.
 */
public class AutoDiagBean {
    public boolean isNoBean;
    public boolean local;
    public int position;
}
