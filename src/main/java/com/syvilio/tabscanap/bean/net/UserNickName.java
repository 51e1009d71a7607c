package com.syvilio.tabscanap.bean.net;

/** Body of the nickname update. */
/** The body of a nickname change. */
public class UserNickName {
    public String id;
    public String nickName;
}
