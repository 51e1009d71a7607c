package com.syvilio.tabscanap.bean.net;

import java.io.Serializable;

/** A FAQ entry as the lists show it: its group (type and type name), or its icon, and the question with its answer. */
public class FAQGroupBean implements Serializable {
    public String type;
    public String typeName;
    public int icon;
    public final String question;
    public final String solution;

    public FAQGroupBean(String type, String typeName, String question, String solution) {
        this.type = type;
        this.typeName = typeName;
        this.question = question;
        this.solution = solution;
    }

    public FAQGroupBean(int icon, String question, String solution) {
        this.icon = icon;
        this.question = question;
        this.solution = solution;
    }
}
