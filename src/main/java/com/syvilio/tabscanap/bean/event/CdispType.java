package com.syvilio.tabscanap.bean.event;

/**
 * Kind of page the diagnosis engine shows; NULL when no page is up.
 */
public enum CdispType {
    NULL, MSGBOX, MENU, SELECT, INPUT, LIST, LIST_EXPERT, INPUT_EXPERT, STREAM, TROUBLE, VERSION, REPORT, BACKUP
}
