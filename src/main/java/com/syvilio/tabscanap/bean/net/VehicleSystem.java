/*
 * Groups the results of one control unit: current and stored faults as ReportDtc lists, plus
 * information lines. Each setter replaces a list as a whole, and no defensive copy is made.
 */
package com.syvilio.tabscanap.bean.net;

import java.io.Serializable;
import java.util.List;

/**
 * A control unit in an OBD inspection: its current and stored codes and information lines.
 */
public class VehicleSystem implements Serializable {
    public String system_description;
    /**
     * The lists are not initialised, so each is null until set. Check for null before iterating.
     */
    public List<ReportDtc> faults_current;
    public List<ReportDtc> faults_historyBean;
    /**
     * Information is written out with this object during serialization, so it must be serializable
     * as well.
     */
    public List<Information> information;

    public String getSystem_description() {
        return system_description;
    }

    public void setSystem_description(String system_description) {
        this.system_description = system_description;
    }

    public List<ReportDtc> getFaults_current() {
        return faults_current;
    }

    public void setFaults_current(List<ReportDtc> faults_current) {
        this.faults_current = faults_current;
    }

    public List<ReportDtc> getFaults_historyBean() {
        return faults_historyBean;
    }

    public void setFaults_historyBean(List<ReportDtc> faults_historyBean) {
        this.faults_historyBean = faults_historyBean;
    }

    public List<Information> getInformation() {
        return information;
    }

    public void setInformation(List<Information> information) {
        this.information = information;
    }
}
