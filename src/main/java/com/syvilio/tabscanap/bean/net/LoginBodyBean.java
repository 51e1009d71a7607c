/*
 * Holds login credentials and two optional codes.
 */
package com.syvilio.tabscanap.bean.net;

/** The body of a login request. */
public class LoginBodyBean {
    public String username;
    public String password;
    /**
     * The constructor sets only username and password, so snCode and testCode stay null unless
     * assigned.
     */
    public String snCode;
    public String testCode;

    public LoginBodyBean(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
