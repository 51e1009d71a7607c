package com.syvilio.tabscanap.bean.net;

/** A hardware licence log entry as the server replies with it. */
public class HwLicenseLog {
    private Long id;
    private String snCode;
    private String bindType;
    private String equipmentSource;

    public Long getId() {
        return id;
    }

    public String getSnCode() {
        return snCode;
    }
}
