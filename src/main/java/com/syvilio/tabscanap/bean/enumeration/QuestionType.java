package com.syvilio.tabscanap.bean.enumeration;

/** Kinds of FAQ entries; HOTSPOT marks the frequently asked ones. */
public enum QuestionType {
    HOTSPOT
}
