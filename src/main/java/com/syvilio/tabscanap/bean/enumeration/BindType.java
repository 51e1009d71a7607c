package com.syvilio.tabscanap.bean.enumeration;

/** Kind of a hardware licence log entry. */
public enum BindType {
    BIND
}
