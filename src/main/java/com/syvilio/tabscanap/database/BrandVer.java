package com.syvilio.tabscanap.database;

/**
 * The version of a brand's coding files last downloaded for an app.
 */
public class BrandVer {
    public Long id;
    public String appName;
    public String brandName;
    public String brandVer;

    public String getBrandName() {
        return brandName;
    }

    public String getBrandVer() {
        return brandVer;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBrandVer(String brandVer) {
        this.brandVer = brandVer;
    }
}
