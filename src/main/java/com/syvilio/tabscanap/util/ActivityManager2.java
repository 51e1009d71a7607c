/*
 * Keeps one shared instance with two separate listener lists: TickListeners drive a repeating
 * one-second post on the main looper, and Callbacks are handed each rotate() call. The tick chain
 * starts when the first TickListener registers, posts itself again after each run, and stops once
 * the list empties. schedule and cancel only forward to register and unregister.
 */
package com.syvilio.tabscanap.util;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Ticks once a second on the main thread for every registered listener, while any is registered.
 */
public final class ActivityManager2 implements Runnable {
    public static final long TICK_MS = 1000L;
    private static ActivityManager2 instance;

    public final ArrayList<TickListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static ActivityManager2 getInstance() {
        if (instance == null) {
            instance = new ActivityManager2();
        }
        return instance;
    }

    public void register(TickListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        // A size of 1 means this call added the first listener, so only one post is ever pending.
        // Later listeners join the running chain, and duplicates return early before reaching
        // here.
        if (listeners.size() == 1) {
            handler.postDelayed(this, TICK_MS);
        }
    }

    public void unregister(TickListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            // Drops the pending post so no tick fires with nobody listening.
            handler.removeCallbacks(this);
        }
    }

    public void schedule(TickListener listener) {
        register(listener);
    }

    public void cancel(TickListener listener) {
        unregister(listener);
    }

    @Override
    public void run() {
        // Iterates a copy so a listener may unregister itself inside onTick without a
        // ConcurrentModificationException.
        for (TickListener l : new ArrayList<>(listeners)) {
            l.onTick();
        }
        // If the last listener unregistered during this pass, the chain ends here and is not
        // posted again.
        if (!listeners.isEmpty()) {
            handler.postDelayed(this, TICK_MS);
        }
    }

    public interface TickListener {
        void onTick();
    }

    /** Screens that turn with the device, such as the video player. */
    public interface Callback {
        void rotate();
    }

    public final ArrayList<Callback> callbacks = new ArrayList<>();

    public void register(Callback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregister(Callback callback) {
        callbacks.remove(callback);
    }

    /** The device was turned: every registered screen follows. */
    public void rotate() {
        for (Callback c : new ArrayList<>(callbacks)) {
            c.rotate();
        }
    }
}
