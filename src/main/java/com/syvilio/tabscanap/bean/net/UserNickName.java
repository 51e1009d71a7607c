package com.syvilio.tabscanap.bean.net;

/** The body of a nickname change. */
public class UserNickName {
    public String id;
    public String nickName;
}
