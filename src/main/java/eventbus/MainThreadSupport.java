/*
 * Decides once, when the class initializes, whether to provide a shared MainThreadSupport. It
 * looks up android.os.Looper by reflection and, only when a main looper exists, creates
 * AndroidComponentsImpl through its public no-argument constructor. Outside Android, or on any
 * failure, DEFAULT is null, so every user must check for null. Each instance keeps the async and
 * background posters it was built with.
 */
package eventbus;

import background.BackgroundPoster;

import com.xiaomi.push.m7_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

import poster.AsyncPoster;

public abstract class MainThreadSupport {
    public final AsyncPoster asyncPoster;
    public final BackgroundPoster backgroundPoster;

    public MainThreadSupport(m7_2 asyncPoster, BackgroundPoster backgroundPoster) {
        this.asyncPoster = asyncPoster;
        this.backgroundPoster = backgroundPoster;
    }

    public static final MainThreadSupport DEFAULT = findMainThreadSupport();

    /**
     * @return An instance or null if no main thread support is available
     */
    private static MainThreadSupport findMainThreadSupport() {
        boolean hasAndroidMainLooper = false;

        try {
            Class<?> looperClass = Class.forName("android.os.Looper");
            Method getMainLooper = looperClass.getDeclaredMethod("getMainLooper");
            // Using reflection lets this class load where Looper is absent. In that case the
            // lookup exception is swallowed and the flag stays false.
            hasAndroidMainLooper = getMainLooper.invoke(null) != null;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // Ignore
        }
        if (hasAndroidMainLooper) {
            try {
                // The cast requires AndroidComponentsImpl to extend MainThreadSupport. A
                // ClassCastException here is also caught below, so DEFAULT ends up null.
                return (MainThreadSupport) AndroidComponentsImpl.class.getConstructor().newInstance();
            } catch (Throwable e) {
                // Ignore (not Android, or something wrong)
            }
        }
        return null;
    }
}
