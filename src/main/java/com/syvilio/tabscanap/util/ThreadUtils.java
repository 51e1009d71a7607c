package com.syvilio.tabscanap.util;

import app.listener.ObdTaskDispatcher;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Runs the VIN scan of the connected VCI in the background; the observer hears its end on the main
 * thread, with the VIN in JNIConstant.VIN_CODE.
 */
public final class ThreadUtils {
    /** ObdTaskDispatcher's task type that scans the OBD protocols for the VIN. */
    private static final int VIN_SCAN = 4;

    private ThreadUtils() {
    }

    @SuppressWarnings("unchecked")
    public static void execute(ResultObserver observer) {
        Observable.create(new ObdTaskDispatcher(VIN_SCAN))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
