/*
 * Holds an expert input page with rows of named inputs and a set of buttons. The page-level flags
 * tell whether the rows or the buttons need drawing again.
 */
package com.syvilio.tabscanap.bean.diag;

import java.util.ArrayList;
import java.util.List;

/**
 * An expert input page: named rows of up to three input fields, and buttons that answer.
 */
public class CDispInputExpertEvent extends BaseBeanEvent {
    public List<InputExpertItem> expertItems = new ArrayList<>();
    public List<CDispListBeanEvent.ButtonItem> expertBtns = new ArrayList<>();
    /**
     * Both flags start true, so a newly built page reports its rows and buttons as needing
     * drawing.
     */
    private boolean itemRefresh = true;
    private boolean btnRefresh = true;

    public List<InputExpertItem> getExpertItems() {
        return expertItems;
    }

    public List<CDispListBeanEvent.ButtonItem> getExpertBtns() {
        return expertBtns;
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

    public static class InputExpertItem {
        public String strName;
        /** The row's inputs, by field index 0 to 2. */
        public String[] inputs;
        /**
         * A flag for this row alone, separate from the page's own flags. It defaults to false and
         * has no setter here.
         */
        public boolean itemRefresh;

        /**
         * Varargs: new InputExpertItem("A", "1", "2") stores an inputs array of length 2. Passing
         * no inputs gives an empty array.
         */
        public InputExpertItem(String strName, String... inputs) {
            this.strName = strName;
            this.inputs = inputs;
        }

        public boolean isItemRefresh() {
            return itemRefresh;
        }
    }
}
