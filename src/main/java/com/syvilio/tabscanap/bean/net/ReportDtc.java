/*
 * Holds one trouble code or information line as three strings. VehicleSystem keeps lists of these
 * for current and stored faults, and sysName names the system each code belongs to.
 */
package com.syvilio.tabscanap.bean.net;

import java.io.Serializable;

/**
 * A trouble code (or an information line) of a report, with its system.
 */
public class ReportDtc implements Serializable {
    public String code;
    public String description;
    public String sysName;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSysName() {
        return sysName;
    }

    public void setSysName(String sysName) {
        this.sysName = sysName;
    }
}
