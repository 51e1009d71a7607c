package com.syvilio.tabscanap.jni.diagnostic;

import com.syvilio.tabscanap.bean.diag.CDispInputBeanEvent;
import com.syvilio.tabscanap.bean.event.CdispType;

/**
 * Java side of the engine's input page.
 */
public final class CDispInput {
    private static volatile CDispInputBeanEvent lastEvent;

    private CDispInput() {
    }

    /** The page last shown, for a screen that opens after it was announced. */
    public static CDispInputBeanEvent getLastEvent() {
        return lastEvent;
    }

    /** Engine thread: shows the page and returns the screen's answer. */
    public static int show(CDispInputBeanEvent page) {
        lastEvent = page;
        return CDispGlobal.show(CdispType.INPUT, page);
    }
}
