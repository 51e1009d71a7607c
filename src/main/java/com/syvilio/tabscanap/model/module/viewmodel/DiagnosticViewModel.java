package com.syvilio.tabscanap.model.module.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.syvilio.tabscanap.bean.diag.BaseBeanEvent;
import com.syvilio.tabscanap.bean.event.CdispEvent;
import com.syvilio.tabscanap.bean.event.CdispType;
import com.syvilio.tabscanap.jni.diagnostic.task.DiagnosticLifecycle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Process-wide state the screens observe: the VCI (lifecycle) and the page the diagnosis engine
 * shows (cdispLive), with the pages themselves kept by key.
 */
public class DiagnosticViewModel {
    private static final DiagnosticViewModel instance = new DiagnosticViewModel();

    public DiagnosticLifecycle lifecycle;
    public MutableLiveData<CdispEvent> cdispLive;
    private final Map<Integer, BaseBeanEvent> pages = new ConcurrentHashMap<>();
    private final AtomicInteger lastKey = new AtomicInteger();

    public static DiagnosticViewModel getInstance() {
        return instance;
    }

    public synchronized DiagnosticLifecycle getVciLiveData() {
        if (lifecycle == null) {
            lifecycle = new DiagnosticLifecycle();
        }
        return lifecycle;
    }

    public synchronized MutableLiveData<CdispEvent> getCdispLiveData() {
        if (cdispLive == null) {
            cdispLive = new MutableLiveData<>();
        }
        return cdispLive;
    }

    /** The page an event announces; with null, the page now shown. */
    public BaseBeanEvent getBeanEvent(CdispEvent event) {
        if (event == null) {
            event = getCdispLiveData().getValue();
        }
        return event == null ? null : pages.get(event.key);
    }

    /** Engine side, any thread: announces a page (or, with a null page, that none is shown). */
    public void show(CdispType type, BaseBeanEvent page) {
        CdispEvent event = new CdispEvent();
        event.type = type;
        event.currTime = System.currentTimeMillis();
        if (page != null) {
            if (page.key == 0) {
                page.key = lastKey.incrementAndGet();
            }
            pages.put(page.key, page);
            event.key = page.key;
        }
        getCdispLiveData().postValue(event);
    }

    public void clearPages() {
        pages.clear();
    }
}
