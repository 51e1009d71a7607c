package com.syvilio.tabscanap.jni.diagnostic;

import com.syvilio.tabscanap.bean.diag.BaseBeanEvent;
import com.syvilio.tabscanap.bean.event.CdispType;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;
import com.syvilio.tabscanap.util.FileDeleter;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Java side of the diagnosis engine, shared by every page: the engine thread shows a page and
 * waits for the screen's answer; a global wait serves questions asked outside a page.
 */
public final class CDispGlobal {
    private static final ReentrantLock lock = new ReentrantLock();
    private static final Condition signal = lock.newCondition();
    private static boolean signaled = false;

    private CDispGlobal() {
    }

    /** Blocks the calling thread until lockAndSignalAll. Never call it on the main thread. */
    public static void lockAndWait() {
        lock.lock();
        try {
            while (!signaled) {
                signal.await();
            }
            signaled = false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            lock.unlock();
        }
    }

    /** Forgets a signal no one waited for, so only the answer to the next question ends its wait. */
    public static void clearSignal() {
        lock.lock();
        try {
            signaled = false;
        } finally {
            lock.unlock();
        }
    }

    public static void lockAndSignalAll() {
        lock.lock();
        try {
            signaled = true;
            signal.signalAll();
        } finally {
            lock.unlock();
        }
    }

    public static void clearAllPage() {
        DiagnosticViewModel.getInstance().clearPages();
    }

    /** Engine thread: shows a page, waits for the screen's answer and returns it. */
    public static int show(CdispType type, BaseBeanEvent page) {
        page.setBackFlag(0);
        page.isLocked = true;
        DiagnosticViewModel.getInstance().show(type, page);
        page.lockAndWait();
        return page.getBackFlag();
    }

    /** Engine thread: the session ended; no page is shown and a new session may start. */
    public static void exitDiagnostic() {
        JNIConstant.isExiting = true;
        clearAllPage();
        DiagnosticViewModel.getInstance().show(CdispType.NULL, null);
        JNIConstant.A1Diag = false;
        JNIConstant.isDiagnosticExit = true;
        JNIConstant.isExiting = false;
        FileDeleter.endCollect();
    }
}
