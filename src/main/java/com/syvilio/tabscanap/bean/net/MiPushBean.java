package com.syvilio.tabscanap.bean.net;

/**
 * The JSON a pass-through push carries: what was updated and the notice to show.
 */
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
