package com.syvilio.tabscanap.database;

/** A user name remembered by the normal login page (table LOGIN_MORE, keyed by the name). */
public class LoginMore {
    public String userName;

    public LoginMore() {
    }

    public LoginMore(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
