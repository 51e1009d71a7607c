package com.syvilio.tabscanap.bean.enumeration;

/** Unit system: metric (ME) or imperial (EN). */
public enum UnitType {
    TYPE_ME, TYPE_EN
}
