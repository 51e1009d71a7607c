package com.syvilio.tabscanap.database;

/**
 * A version of a software product the server knows, as it replies about one.
 */
public class SoftwareProductVersion {
    public String versionNo;
    public String url;
    public String summary;

    public String getVersionNo() {
        return versionNo;
    }

    public String getUrl() {
        return url;
    }

    public String getSummary() {
        return summary;
    }

    public String snCode;

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    /** The product's name, as the server gives it. */
    public String name;

    public String getName() {
        return name;
    }
}
