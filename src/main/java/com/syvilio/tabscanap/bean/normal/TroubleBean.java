package com.syvilio.tabscanap.bean.normal;

/**
 * One trouble code of a diagnosis report: the code, its state and its description.
 */
public class TroubleBean {
    public String code;
    public String state;
    public String desc;

    public TroubleBean(String code, String state, String desc) {
        this.code = code;
        this.state = state;
        this.desc = desc;
    }
}
