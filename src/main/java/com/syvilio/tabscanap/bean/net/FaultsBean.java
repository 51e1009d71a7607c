package com.syvilio.tabscanap.bean.net;

/** One fault of an OBD report. */
public class FaultsBean {
    public String fault_code;
}
