package com.syvilio.tabscanap.bean.diag;

import java.util.ArrayList;
import java.util.List;

/**
 * A list page: rows of texts and buttons, each button answering with its return value.
 */
public class CDispListBeanEvent extends BaseBeanEvent {
    public List<Item> items = new ArrayList<>();
    public List<ButtonItem> buttons = new ArrayList<>();

    public static class Item {
        public List<String> texts = new ArrayList<>();
    }

    public static class ButtonItem {
        public String strText;
        public int returnValue;

        public ButtonItem(String strText, int returnValue) {
            this.strText = strText;
            this.returnValue = returnValue;
        }
    }
}
