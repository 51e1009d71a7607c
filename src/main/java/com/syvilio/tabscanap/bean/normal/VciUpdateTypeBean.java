package com.syvilio.tabscanap.bean.normal;

/**
 * The connected VCI's product type and firmware version, as last read from it.
 */
public class VciUpdateTypeBean {
    private String type = "";
    private String version = "";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
