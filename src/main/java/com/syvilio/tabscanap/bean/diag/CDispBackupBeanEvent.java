package com.syvilio.tabscanap.bean.diag;

/**
 * A vehicle data backup the engine made: where its file is and its size.
 */
public class CDispBackupBeanEvent extends BaseBeanEvent {
    public String backUrl = "";
    public long size;

    public String getBackUrl() {
        return backUrl;
    }

    public long getSize() {
        return size;
    }
}
