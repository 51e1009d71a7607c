package com.syvilio.tabscanap.bean.event;

/** A row of the remembered-users list was chosen (SETUSER) or deleted (DELETE). */
public class LoginEventBean {
    public enum Beantype {
        SETUSER, DELETE
    }

    public final Beantype beanType;
    public final String name;
    public final int position;

    public LoginEventBean(Beantype beanType, String name, int position) {
        this.beanType = beanType;
        this.name = name;
        this.position = position;
    }
}
