package com.syvilio.tabscanap.bean.net;

/** The login reply: the token sent back as "Bearer " + id_token. */
public class Token {
    private String id_token;

    public String getId_token() {
        return id_token;
    }
}
