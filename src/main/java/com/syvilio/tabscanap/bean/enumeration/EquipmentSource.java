package com.syvilio.tabscanap.bean.enumeration;

/** Where a request comes from. */
public enum EquipmentSource {
    APP, OBDGOPRO
}
