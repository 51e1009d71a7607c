/*
 * Holds the emissions part of an OBD report as flat fields and lists, each with a plain getter and
 * setter that keeps the snake_case name. Summary values such as the fault total, lamp states,
 * protocol and qualify sit beside Information name-and-value lists for readiness, IUPR and live
 * data, and a list of VehicleSystem entries.
 */
package com.syvilio.tabscanap.bean.net;

import java.io.Serializable;
import java.util.List;

/**
 * The OBD (emissions) inspection of a report: warning lamp, codes, readiness, IUPR, live data, systems.
 */
public class InspectionObdresultsBean implements Serializable {
    /**
     * A primitive count, so it reads 0 when never set. It is its own field and is not derived from
     * the system list here.
     */
    public int faults_total;
    /**
     * The lamp state is kept both as text and as an int. Nothing here keeps the two in step, so
     * setting one leaves the other as it was.
     */
    public String mil_status;
    public int mil_status_int;
    /**
     * Two more int lamp states, one with the key on and one after engine start, also independent
     * of mil_status.
     */
    public int mil_status_key_on_int;
    public int mil_status_engine_start_int;
    /**
     * A String, not a number, so no arithmetic is done on it here.
     */
    public String mil_on_mileage;
    public String protocol;
    public int qualify;
    /**
     * The Information lists and the system list stay null until set, so callers must check before
     * iterating.
     */
    public List<Information> readiness;
    public List<Information> iupr;
    public List<Information> livedata;
    public List<VehicleSystem> system;

    public int getFaults_total() {
        return faults_total;
    }

    public void setFaults_total(int faults_total) {
        this.faults_total = faults_total;
    }

    public String getMil_status() {
        return mil_status;
    }

    public void setMil_status(String mil_status) {
        this.mil_status = mil_status;
    }

    public int getMil_status_int() {
        return mil_status_int;
    }

    public void setMil_status_int(int mil_status_int) {
        this.mil_status_int = mil_status_int;
    }

    public int getMil_status_key_on_int() {
        return mil_status_key_on_int;
    }

    public void setMil_status_key_on_int(int mil_status_key_on_int) {
        this.mil_status_key_on_int = mil_status_key_on_int;
    }

    public int getMil_status_engine_start_int() {
        return mil_status_engine_start_int;
    }

    public void setMil_status_engine_start_int(int mil_status_engine_start_int) {
        this.mil_status_engine_start_int = mil_status_engine_start_int;
    }

    public String getMil_on_mileage() {
        return mil_on_mileage;
    }

    public void setMil_on_mileage(String mil_on_mileage) {
        this.mil_on_mileage = mil_on_mileage;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public int getQualify() {
        return qualify;
    }

    public void setQualify(int qualify) {
        this.qualify = qualify;
    }

    public List<Information> getReadiness() {
        return readiness;
    }

    public void setReadiness(List<Information> readiness) {
        this.readiness = readiness;
    }

    public List<Information> getIupr() {
        return iupr;
    }

    public void setIupr(List<Information> iupr) {
        this.iupr = iupr;
    }

    public List<Information> getLivedata() {
        return livedata;
    }

    public void setLivedata(List<Information> livedata) {
        this.livedata = livedata;
    }

    public List<VehicleSystem> getSystem() {
        return system;
    }

    public void setSystem(List<VehicleSystem> system) {
        this.system = system;
    }
}
