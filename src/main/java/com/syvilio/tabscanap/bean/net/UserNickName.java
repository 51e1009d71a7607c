package com.syvilio.tabscanap.bean.net;

/** The body of a nickname change. */
/** Body of the nickname update. */
public class UserNickName {
    public String id;
    public String nickName;
}
