package com.syvilio.tabscanap.bean.enumeration;

/** What a feedback ticket is about. */
public enum FeedBackType {
    ERR, PROGRAM, ORDER, OTHER, SUGGESTION
}
