/*
 * Event payload holding one public user string, set by the constructor.
 */
package com.syvilio.tabscanap.bean.event;

public class RegistSucessEventBean {
    public String user;//用户名

    public RegistSucessEventBean(String user) {
        this.user = user;
    }

}
