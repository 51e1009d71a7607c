package com.syvilio.tabscanap.bean.net;

/** A pass-through push message: its content says what was published. */
public class MiPushBean {
    public ContentBean content;

    public static class ContentBean {
        public String title;
        public String desc;
        public String swcode;
        public String typecode;
        public String language;
    }
}
