/*
 * Holds one stored report as api/diag-reports returns it. content carries the report JSON as a
 * plain string, and vehicleVin, swSnCode and snCode come alongside it.
 */
package com.syvilio.tabscanap.bean.net;

import java.io.Serializable;

/**
 * A stored report as api/diag-reports gives it: its id, the report JSON (content) and when it was made.
 */
public class ReportCallBack implements Serializable {
    public Long id;
    /**
     * Nothing in this class parses or checks content, so invalid or empty JSON is only found by
     * whoever reads it.
     */
    public String content;
    /**
     * createdDate is a String, so sorting by it depends on the text format the server sends.
     */
    public String createdDate;
    public String vehicleVin;
    public String swSnCode;
    public String snCode;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getVehicleVin() {
        return vehicleVin;
    }

    public void setVehicleVin(String vehicleVin) {
        this.vehicleVin = vehicleVin;
    }

    public String getSwSnCode() {
        return swSnCode;
    }

    public void setSwSnCode(String swSnCode) {
        this.swSnCode = swSnCode;
    }

    public String getSnCode() {
        return snCode;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }
}
