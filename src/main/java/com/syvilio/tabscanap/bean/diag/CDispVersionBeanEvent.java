/*
 * Holds a version page. Each item names its system, and titleSet lists the system names the items
 * are grouped under.
 */
package com.syvilio.tabscanap.bean.diag;

import java.util.ArrayList;
import java.util.List;

/**
 * A version information page: name/value items grouped by system, the systems in titleSet.
 */
public class CDispVersionBeanEvent extends BaseBeanEvent {
    public List<VersionItem> itemList = new ArrayList<>();
    /**
     * A List, so it keeps the order names were added in and does not reject duplicates.
     */
    public List<String> titleSet = new ArrayList<>();

    public List<VersionItem> getItemList() {
        return itemList;
    }

    public List<String> getTitleSet() {
        return titleSet;
    }

    public static class VersionItem {
        public String systemName;
        public String strName;
        public String strValue;

        /**
         * The system name ties this item to an entry of titleSet.
         */
        public VersionItem(String systemName, String strName, String strValue) {
            this.systemName = systemName;
            this.strName = strName;
            this.strValue = strValue;
        }

        public String getSystemName() {
            return systemName;
        }
    }
}
