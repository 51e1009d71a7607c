/*
 * Holds one row for ReportDataDao: its id, the snCode, the creation time, two upload flags and the
 * report JSON text, with plain getters and setters.
 */
package com.syvilio.tabscanap.database;

/**
 * A diagnostic report kept on the device (its JSON in reportBean) until the server has it.
 */
public class ReportData {
    /**
     * Null until the row is inserted; ReportDataDao then sets it to SQLite's row id.
     */
    private Long id;
    private String snCode;
    private String createTime;
    /**
     * Both flags are stored as 1 or 0 in NOT NULL columns.
     */
    private boolean isUploaded;
    private boolean isUploading;
    private String reportBean;

    public ReportData() {
    }

    /**
     * Arguments come in column order; ReportDataDao.readEntity passes the cursor's columns in that
     * same order.
     */
    public ReportData(Long id, String snCode, String createTime, boolean isUploaded, boolean isUploading, String reportBean) {
        this.id = id;
        this.snCode = snCode;
        this.createTime = createTime;
        this.isUploaded = isUploaded;
        this.isUploading = isUploading;
        this.reportBean = reportBean;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSnCode() {
        return snCode;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean getIsUploaded() {
        return isUploaded;
    }

    public void setIsUploaded(boolean isUploaded) {
        this.isUploaded = isUploaded;
    }

    public boolean getIsUploading() {
        return isUploading;
    }

    public void setIsUploading(boolean isUploading) {
        this.isUploading = isUploading;
    }

    public String getReportBean() {
        return reportBean;
    }

    public void setReportBean(String reportBean) {
        this.reportBean = reportBean;
    }
}
