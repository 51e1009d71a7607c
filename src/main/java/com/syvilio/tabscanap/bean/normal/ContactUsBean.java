package com.syvilio.tabscanap.bean.normal;

/** A row of the contact list: a section header, or an entry with its icon and the action a tap runs. */
public class ContactUsBean {
    public final boolean header;
    public final String text;
    public final int icon;
    public final int action;
    /** Whether the row shows a call hint after its text. */
    public final boolean call;

    public ContactUsBean(boolean header, String text) {
        this(header, text, 0, 0, false);
    }

    public ContactUsBean(String text, int icon, int action) {
        this(false, text, icon, action, false);
    }

    public ContactUsBean(String text, int icon, int action, boolean call) {
        this(false, text, icon, action, call);
    }

    private ContactUsBean(boolean header, String text, int icon, int action, boolean call) {
        this.header = header;
        this.text = text;
        this.icon = icon;
        this.action = action;
        this.call = call;
    }
}
