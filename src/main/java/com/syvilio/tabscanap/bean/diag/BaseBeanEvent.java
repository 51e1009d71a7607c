package com.syvilio.tabscanap.bean.diag;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One page the diagnosis engine shows. The engine thread waits on it until a screen answers with
 * setBackFlag and lockAndSignalAll.
 */
public class BaseBeanEvent {
    /** True while the engine waits for an answer to this page. */
    public volatile boolean isLocked;
    public int key;
    public String strCaption = "";
    private volatile int backFlag;
    private final ReentrantLock lock = new ReentrantLock();
    private final Condition answered = lock.newCondition();

    public String getStrCaption() {
        return strCaption;
    }

    public void setBackFlag(int backFlag) {
        this.backFlag = backFlag;
    }

    public int getBackFlag() {
        return backFlag;
    }

    /** Engine side: blocks until a screen signals this page, or the thread is interrupted. */
    public void lockAndWait() {
        lock.lock();
        try {
            while (isLocked) {
                answered.await();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            isLocked = false;
            lock.unlock();
        }
    }

    public void lockAndSignalAll() {
        lock.lock();
        try {
            isLocked = false;
            answered.signalAll();
        } finally {
            lock.unlock();
        }
    }
}
