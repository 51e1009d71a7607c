package com.syvilio.tabscanap.bean.net;

import java.io.Serializable;

/**
 * A name and value line of an OBD report: control-unit information, readiness, IUPR or live data.
 */
public class Information implements Serializable {
    public String information_name;
    public String information_value;

    public String getInformation_name() {
        return information_name;
    }

    public void setInformation_name(String information_name) {
        this.information_name = information_name;
    }

    public String getInformation_value() {
        return information_value;
    }

    public void setInformation_value(String information_value) {
        this.information_value = information_value;
    }
}
