package com.syvilio.tabscanap.bean.event;

/**
 * Tells the screens that the diagnosis engine shows a page: its kind, and the key under which
 * DiagnosticViewModel holds the page itself.
 */
public class CdispEvent {
    public CdispType type = CdispType.NULL;
    public int key;
    public long currTime;
}
