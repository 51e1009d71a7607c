/*
 * Runs the native diagnostic entry point on a single background worker, one session at a time,
 * through one lazily created shared instance. startDiagnostic first resets the event held in
 * DiagnosticViewModel's live data so observers start from a clean state. It then queues a task
 * that clears the exit flags and calls StdDisp.entrance(). stopDiagnostic shuts the same executor
 * down.
 */
package com.syvilio.tabscanap.jni.diagnostic.task;

import androidx.lifecycle.MutableLiveData;

import com.syvilio.tabscanap.bean.event.CdispEvent;
import com.syvilio.tabscanap.bean.event.CdispType;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.jni.diagnostic.so.StdDisp;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;
import com.syvilio.tabscanap.util.AppConstants;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import config.AppState;

public class DiagnosticUtils {
    /**
     * Built once in the constructor with one core and one maximum thread over an unbounded queue,
     * so queued tasks run one after another; the singleton never replaces it.
     */
    private final DiagnosticThreadPool executor;

    public static class InnerClass {
        /**
         * Holder idiom: the instance is created when InnerClass is first loaded, which is on the
         * first get() call, and JVM class initialisation does this only once.
         */
        private static final DiagnosticUtils instance = new DiagnosticUtils();

        private InnerClass() {
        }
    }

    public static DiagnosticUtils get() {
        return InnerClass.instance;
    }

    private DiagnosticUtils() {
        executor = new DiagnosticThreadPool(1, 1,
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>());
    }

    public void startDiagnostic() {
        // A second start while the pool reports running is ignored rather than queued behind the
        // current session.
        if (executor.isRunning()) {
            return;
        }
        // 复用已有的事件对象，重置其状态
        DiagnosticViewModel instance = DiagnosticViewModel.getInstance();
        if (instance.cdispLive == null) {
            instance.cdispLive = new MutableLiveData<>();
        }
        // LiveData.setValue requires the main thread, so startDiagnostic must be called from it;
        // the existing event is reused with key 0, the current time and type NULL.
        CdispEvent cdispEvent = instance.cdispLive.getValue();
        if (cdispEvent != null) {
            cdispEvent.key = 0;
            cdispEvent.currTime = System.currentTimeMillis();
            cdispEvent.type = CdispType.NULL;
        } else {
            cdispEvent = new CdispEvent();
        }
        instance.cdispLive.setValue(cdispEvent);

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    AppState.lastMessage = "";
                    // Exit flags are cleared on the worker thread right before entering native
                    // code, so a stop from an earlier session does not carry over.
                    JNIConstant.isDiagnosticExit = false;
                    JNIConstant.isExiting = false;
                    StdDisp.entrance();
                } catch (Exception e) {
                    e.printStackTrace();
                    int debugFlag = AppConstants.debugFlag;
                }
            }
        };
        executor.execute(runnable);
    }

    public void stopDiagnostic() {
        executor.shutdownNow();
    }
}
