package com.syvilio.tabscanap.bean.event;

/**
 * Event that switches a two-page screen: 0 is the first page (login), any other value the second
 * (register).
 */
public class ChangeFragment {
    public final int type;

    public ChangeFragment(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
