package com.syvilio.tabscanap.jni.diagnostic;

import com.syvilio.tabscanap.bean.diag.CDispDataStreamBeanEvent;
import com.syvilio.tabscanap.bean.event.CdispType;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;

/**
 * Java side of the engine's live data page.
 */
public final class CDispDataStream {
    private static volatile CDispDataStreamBeanEvent lastEvent;

    private CDispDataStream() {
    }

    /** The page last shown, for a screen that opens after it was announced. */
    public static CDispDataStreamBeanEvent getLastEvent() {
        return lastEvent;
    }

    /** Engine thread: shows the rows and waits until the screen picks rows to follow or leaves. */
    public static int show(CDispDataStreamBeanEvent page) {
        lastEvent = page;
        return CDispGlobal.show(CdispType.STREAM, page);
    }

    /** Engine thread: shows new values of the followed rows without waiting. */
    public static void refresh(CDispDataStreamBeanEvent page) {
        lastEvent = page;
        DiagnosticViewModel.getInstance().show(CdispType.STREAM, page);
    }
}
