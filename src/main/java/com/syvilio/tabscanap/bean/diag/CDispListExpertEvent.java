/*
 * Holds an expert list page. expertItems is what the screen shows, and copyList is the full set a
 * search filters from. The page-level refresh flags tell whether the rows or the buttons need
 * drawing again, and each item also has its own refresh flag.
 */
package com.syvilio.tabscanap.bean.diag;

import java.util.ArrayList;
import java.util.List;

/**
 * An expert list page: named values, each answering with its own back flag when clicked, and
 * buttons. itemRefresh / btnRefresh tell the screen to redraw those parts.
 */
public class CDispListExpertEvent extends BaseBeanEvent {
    /**
     * The visible rows; when a search is applied, only the matches.
     */
    public List<ListExpertItem> expertItems = new ArrayList<>();
    /** All items, which a search filters from. */
    public List<ListExpertItem> copyList = new ArrayList<>();
    /**
     * Buttons reuse ButtonItem, each answering with its returnValue.
     */
    public List<CDispListBeanEvent.ButtonItem> expertBtns = new ArrayList<>();
    /**
     * Both flags default to false. This class only stores them.
     */
    public boolean needFilter;
    public boolean searchModel;
    /**
     * Both start true, so a new page reports its rows and buttons as needing drawing.
     */
    private boolean itemRefresh = true;
    private boolean btnRefresh = true;

    public List<ListExpertItem> getExpertItems() {
        return expertItems;
    }

    public List<CDispListBeanEvent.ButtonItem> getExpertBtns() {
        return expertBtns;
    }

    public boolean isNeedFilter() {
        return needFilter;
    }

    public void setSearchModel(boolean searchModel) {
        this.searchModel = searchModel;
    }

    public boolean isItemRefresh() {
        return itemRefresh;
    }

    public void setItemRefresh(boolean itemRefresh) {
        this.itemRefresh = itemRefresh;
    }

    public boolean isBtnRefresh() {
        return btnRefresh;
    }

    public void setBtnRefresh(boolean btnRefresh) {
        this.btnRefresh = btnRefresh;
    }

    public static class ListExpertItem {
        public String strName;
        public String strValue;
        public int itemBackFlag;
        /**
         * Marks one row for redrawing. It defaults to false and is independent of the page-wide
         * flag.
         */
        public boolean itemRefresh;

        /**
         * new ListExpertItem("Speed", "0", 12) shows "Speed" with "0" and answers with 12 when
         * clicked.
         */
        public ListExpertItem(String strName, String strValue, int itemBackFlag) {
            this.strName = strName;
            this.strValue = strValue;
            this.itemBackFlag = itemBackFlag;
        }

        public String getStrName() {
            return strName;
        }

        /**
         * Updates the value in place without setting itemRefresh; that flag is set separately.
         */
        public void setStrValue(String strValue) {
            this.strValue = strValue;
        }

        public int getItemBackFlag() {
            return itemBackFlag;
        }

        public void setItemRefresh(boolean itemRefresh) {
            this.itemRefresh = itemRefresh;
        }
    }
}
