package com.syvilio.tabscanap.bean.normal;

/**
 * The vehicle a diagnosis session runs on: its name, display name, library path, logo and version.
 */
public class HaveRepairCarInfoBean {
    public final String name;
    public final String displayName;
    public final String path;
    public final String logoUri;
    public final String version;

    public HaveRepairCarInfoBean(String name, String displayName, String path, String logoUri, String version) {
        this.name = name;
        this.displayName = displayName;
        this.path = path;
        this.logoUri = logoUri;
        this.version = version;
    }
}
