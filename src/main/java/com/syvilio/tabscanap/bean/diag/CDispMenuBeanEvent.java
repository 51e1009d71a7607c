/*
 * Holds one menu page: a title, a list of items, and the search text the screen stores. Each item
 * records whether it has been clicked.
 */
package com.syvilio.tabscanap.bean.diag;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu page: the answer is the chosen item's DF_FreeBtn_ID.
 */
public class CDispMenuBeanEvent extends BaseBeanEvent {
    public String title = "";
    public List<MenuItem> menuItems = new ArrayList<>();
    public int nDispType;
    /**
     * Empty by default; the screen stores its search text here through the setter.
     */
    public String searchTxt = "";

    public int getnDispType() {
        return nDispType;
    }

    public void setSearchTxt(String searchTxt) {
        this.searchTxt = searchTxt;
    }

    public static class MenuItem {
        public String menu_text;
        public int DF_FreeBtn_ID;
        /**
         * False until setClicked(true) is called; it is kept per item.
         */
        private boolean clicked;

        /**
         * The parameter names differ from the field names; menuText goes to menu_text and
         * freeBtnId to DF_FreeBtn_ID.
         */
        public MenuItem(String menuText, int freeBtnId) {
            this.menu_text = menuText;
            this.DF_FreeBtn_ID = freeBtnId;
        }

        public boolean isClicked() {
            return clicked;
        }

        public void setClicked(boolean clicked) {
            this.clicked = clicked;
        }
    }
}
