/*
 * Counts tasks passed to execute that have not yet finished, so isRunning is true while a session
 * is queued or running. execute raises the count and afterExecute lowers it after the task ends,
 * even when the task throws.
 */
package com.syvilio.tabscanap.jni.diagnostic.task;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The worker the diagnosis session runs on; it tells whether a session is queued or running.
 */
public class DiagnosticThreadPool extends ThreadPoolExecutor {
    private final AtomicInteger pending = new AtomicInteger();

    public DiagnosticThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                                BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }

    @Override
    public void execute(Runnable command) {
        // The count is raised before queuing, so a task that ends at once cannot lower it first.
        pending.incrementAndGet();
        try {
            super.execute(command);
        } catch (RuntimeException e) {
            // A rejected task never runs, so afterExecute will not lower the count for it.
            pending.decrementAndGet();
            throw e;
        }
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        pending.decrementAndGet();
    }

    public boolean isRunning() {
        return pending.get() > 0;
    }
}
