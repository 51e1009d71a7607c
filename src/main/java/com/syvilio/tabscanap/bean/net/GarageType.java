package com.syvilio.tabscanap.bean.net;

/**
 * What happened to the garage list: loaded, failed, current car switched, a car edited or deleted.
 */
public enum GarageType {
    UPDATE,
    ERR,
    CHANGE,
    EDIT,
    DELETE
}
