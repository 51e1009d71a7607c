package com.syvilio.tabscanap.bean.enumeration;

/** Who wrote a message of a ticket: the user (APPEND) or the service (REPLY). */
public enum FeedBackReplyType {
    APPEND, REPLY
}
