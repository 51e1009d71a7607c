/*
 * Provides two RxJava-style helpers. reportError sends an error to the current thread's uncaught
 * exception handler. requireCallableResult gets a Scheduler from a Callable and rejects a null
 * result.
 */
package rx;

import io.reactivex.internal.util.g_2;

import java.util.concurrent.Callable;

import rxexceptions.CompositeException;
import rxexceptions.MissingBackpressureException;
import rxexceptions.OnErrorNotImplementedException;
import rxexceptions.UndeliverableException;

import rxfunctions.NullChecks;

import rxjava.Scheduler;

public final class SchedulerUtils {
    public static void reportError(Throwable error) {
        // A null error becomes a NullPointerException with a message, so the handler always
        // receives a non-null Throwable.
        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!(error instanceof OnErrorNotImplementedException) && !(error instanceof MissingBackpressureException) && !(error instanceof IllegalStateException) && !(error instanceof NullPointerException) && !(error instanceof IllegalArgumentException) && !(error instanceof CompositeException)) {
            error = new UndeliverableException(error);
        }
        // The stack trace is printed before the handler is invoked.
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }

    public static Scheduler requireCallableResult(Callable<Scheduler> callable) {
        try {
            Scheduler scheduler = (Scheduler) callable.call();
            NullChecks.requireNonNull(scheduler, "Scheduler Callable result can't be null");
            return scheduler;
        } catch (Throwable throwable) {
            // Any throwable from call or from the null check, including that NullPointerException,
            // is passed to g_2.c, and its result is thrown.
            throw g_2.c(throwable);
        }
    }
}
