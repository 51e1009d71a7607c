/*
 * Has the same two fields as FaultySystemBean, a description and a ReportDtc list, so both kinds
 * of unit are filled and read the same way.
 */
package com.syvilio.tabscanap.bean.net;

import java.io.Serializable;
import java.util.List;

/**
 * A control unit without trouble codes.
 */
public class HealthySystemBean implements Serializable {
    public String system_description;
    /**
     * Null unless set, as in FaultySystemBean.
     */
    public List<ReportDtc> faults;

    public String getSystem_description() {
        return system_description;
    }

    public void setSystem_description(String system_description) {
        this.system_description = system_description;
    }

    public List<ReportDtc> getFaults() {
        return faults;
    }

    public void setFaults(List<ReportDtc> faults) {
        this.faults = faults;
    }
}
