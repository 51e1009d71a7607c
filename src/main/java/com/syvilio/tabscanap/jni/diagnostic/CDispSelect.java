package com.syvilio.tabscanap.jni.diagnostic;

import com.syvilio.tabscanap.bean.diag.CDispSelectBeanEvent;
import com.syvilio.tabscanap.bean.event.CdispType;

/**
 * Java side of the engine's select page.
 */
public final class CDispSelect {
    private static volatile CDispSelectBeanEvent lastEvent;

    private CDispSelect() {
    }

    /** The page last shown, for a screen that opens after it was announced. */
    public static CDispSelectBeanEvent getLastEvent() {
        return lastEvent;
    }

    /** Engine thread: shows the page and returns the screen's answer. */
    public static int show(CDispSelectBeanEvent page) {
        lastEvent = page;
        return CDispGlobal.show(CdispType.SELECT, page);
    }
}
