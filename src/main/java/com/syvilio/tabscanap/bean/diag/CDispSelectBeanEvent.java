package com.syvilio.tabscanap.bean.diag;

import java.util.ArrayList;
import java.util.List;

/**
 * A selection page: each item offers values of which the user picks one, or several when the page
 * is multi-select; the picks are read back from currSelects.
 */
public class CDispSelectBeanEvent extends BaseBeanEvent {
    public boolean mutiSelect;
    public List<SelectItem> selectItems = new ArrayList<>();
    /** The ECU data a restored coding record carries, handed back with the picks. */
    public String recordSecretCode = "";

    public boolean getMutiSelect() {
        return mutiSelect;
    }

    public List<SelectItem> getSelectItems() {
        return selectItems;
    }

    public void setRecordSecretCode(String recordSecretCode) {
        this.recordSecretCode = recordSecretCode;
    }

    public static class SelectItem {
        public String strName;
        public List<String> values = new ArrayList<>();
        public boolean isHide;
        private List<Integer> defSelects = new ArrayList<>();
        private List<Integer> currSelects = new ArrayList<>();
        private boolean multiSelect;
        private boolean selectAll;

        public SelectItem(String strName, List<String> values) {
            this.strName = strName;
            this.values = values;
        }

        public List<Integer> getDefSelects() {
            return defSelects;
        }

        public void setDefSelects(List<Integer> defSelects) {
            this.defSelects = defSelects;
        }

        public List<Integer> getCurrSelects() {
            return currSelects;
        }

        public void setCurrSelects(List<Integer> currSelects) {
            this.currSelects = currSelects;
        }

        public boolean isMultiSelect() {
            return multiSelect;
        }

        public void setMultiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
        }

        public boolean isSelectAll() {
            return selectAll;
        }

        public void setSelectAll(boolean selectAll) {
            this.selectAll = selectAll;
        }
    }
}
