/*
 * Holds one input page. The engine fills the fields and buttons. The screen stores what the user
 * typed in each InputItem with setText before answering.
 */
package com.syvilio.tabscanap.bean.diag;

import java.util.ArrayList;
import java.util.List;

/**
 * An input page: fields the user types into (read back with getText) and buttons that end it.
 */
public class CDispInputBeanEvent extends BaseBeanEvent {
    public int nDispType;
    public List<InputItem> inputItemList = new ArrayList<>();
    /**
     * Reuses the list page's ButtonItem, so each button carries its text and the value it answers
     * with.
     */
    public List<CDispListBeanEvent.ButtonItem> buttonItemList = new ArrayList<>();

    public int getnDispType() {
        return nDispType;
    }

    public List<InputItem> getInputItemList() {
        return inputItemList;
    }

    public List<CDispListBeanEvent.ButtonItem> getButtonItemList() {
        return buttonItemList;
    }

    public static class InputItem {
        public String strName;
        /**
         * The mask and the min and max bounds default to empty strings, not null, as long as they
         * are not reassigned.
         */
        public String strMask = "";
        public String strMinValue = "";
        public String strMaxValue = "";
        /**
         * Starts empty. It holds whatever the screen last passed to setText.
         */
        private String text = "";
        /**
         * Stays null until setTextInputHistory is called.
         */
        public List<String> textInputHistory;

        public InputItem(String strName) {
            this.strName = strName;
        }

        public String getStrMask() {
            return strMask;
        }

        public String getStrMinValue() {
            return strMinValue;
        }

        public String getStrMaxValue() {
            return strMaxValue;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTextInputHistory(List<String> textInputHistory) {
            this.textInputHistory = textInputHistory;
        }
    }
}
