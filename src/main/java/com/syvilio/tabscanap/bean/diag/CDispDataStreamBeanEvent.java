/*
 * Carries one live data page between the engine and a screen, using the wait and signal inherited
 * from BaseBeanEvent. The engine fills rowItems. The screen writes back which rows it wants
 * refreshed and whether the data is frozen.
 */
package com.syvilio.tabscanap.bean.diag;

import java.util.ArrayList;
import java.util.List;

/**
 * A live data page: rows of named values. The screen answers with the rows to follow
 * (refreshRowNumber); while lockData is set the rows stay as they are.
 */
public class CDispDataStreamBeanEvent extends BaseBeanEvent {
    public List<RowItem> rowItems = new ArrayList<>();
    /**
     * Starts empty. The setter replaces the whole list instead of adding to it, so the caller's
     * list becomes the one returned.
     */
    private List<Integer> refreshRowNumber = new ArrayList<>();
    /**
     * Volatile, so a change made on the UI thread is seen by the engine thread without taking the
     * lock.
     */
    public volatile boolean lockData;
    public long firstTime;

    public List<RowItem> getRowItems() {
        return rowItems;
    }

    public List<Integer> getRefreshRowNumber() {
        return refreshRowNumber;
    }

    public void setRefreshRowNumber(List<Integer> refreshRowNumber) {
        this.refreshRowNumber = refreshRowNumber;
    }

    public void setLockData(boolean lockData) {
        this.lockData = lockData;
    }

    public void setFirstTime(long firstTime) {
        this.firstTime = firstTime;
    }

    public static class RowItem {
        public int index;
        public long systemId;
        public String strName;
        public String strValue = "";
        public String strUnit = "";
        /**
         * Both default to 0 until assigned.
         */
        public double tempMin, tempMax;
        public boolean editMaxMin;

        /**
         * systemId starts equal to index. The value and unit start as given, and strValue stays
         * empty until filled.
         */
        public RowItem(int index, String strName, String strUnit) {
            this.index = index;
            this.systemId = index;
            this.strName = strName;
            this.strUnit = strUnit;
        }

        public int getIndex() {
            return index;
        }

        public void setEditMaxMin(boolean editMaxMin) {
            this.editMaxMin = editMaxMin;
        }
    }
}
