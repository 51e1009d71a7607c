package androidx.activity.result;

import androidx.lifecycle.MutableLiveData;

import java.util.Iterator;
import java.util.ServiceLoader;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Helpers of the app's LiveData flags.
 */
public final class LiveDataFlags {
    private LiveDataFlags() {
    }

    /** Marks the flag as changed now: observers get the current time, which is never 0. */
    public static void markChanged(MutableLiveData<Long> flag) {
        flag.postValue(System.currentTimeMillis());
    }

    /** The coroutine exception handlers registered as services. */
    public static Iterator<CoroutineExceptionHandler> exceptionHandlers() {
        return ServiceLoader.load(CoroutineExceptionHandler.class, CoroutineExceptionHandler.class.getClassLoader()).iterator();
    }
}
