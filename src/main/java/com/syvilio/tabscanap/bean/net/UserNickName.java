package com.syvilio.tabscanap.bean.net;

/** Body of the nickname update. */
public class UserNickName {
    public String id;
    public String nickName;
}
