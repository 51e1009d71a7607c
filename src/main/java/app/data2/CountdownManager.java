package app.data2;

import com.syvilio.tabscanap.util.ActivityManager2;

import java.util.ArrayList;

/**
 * 倒计时管理器 — 在 {@link ActivityManager2} 的 tick 回调中递减计数并通知监听器。
 *
 * <p>用法：{@code CountdownManager.getInstance().listeners.add(new CountdownListener() {...})}</p>
 * <p>重置：{@code CountdownManager.getInstance().reset()}</p>
 */
public final class CountdownManager implements ActivityManager2.TickListener {

    public static CountdownManager instance;

    public final ArrayList<CountdownListener> listeners = new ArrayList<>();

    /**
     * Only ever set to zero here.
     */
    public int pendingCount = 0;

    public int countdown = 0;

    public static CountdownManager getInstance() {
        if (instance == null) {
            instance = new CountdownManager();
        }
        return instance;
    }

    /**
     * 重置计数，并向 {@link ActivityManager2} 登记 tick 回调。
     */
    public void reset() {
        // After a reset, countdown is 0, so the next tick fires onFinished unless countdown is set
        // again first.
        pendingCount = 0;
        countdown = 0;
        ActivityManager2.getInstance().register(this);
        for (CountdownListener l : (ArrayList<CountdownListener>) listeners.clone()) {
            l.onReset();
        }
    }

    @Override
    public void onTick() {
        // At zero, listeners get onFinished and the manager stops ticking. Otherwise the count
        // drops first and the new value is sent: from 3, listeners get 2, 1, 0, then onFinished.
        if (countdown == 0) {
            pendingCount = 0;
            for (CountdownListener l : (ArrayList<CountdownListener>) listeners.clone()) {
                l.onFinished();
            }
            ActivityManager2.getInstance().unregister(this);
        } else {
            countdown--;
            for (CountdownListener l : (ArrayList<CountdownListener>) listeners.clone()) {
                l.onCountdown(countdown);
            }
        }
    }

    // ── 监听器 ─────────────────────────────────────────────────

    /**
     * 倒计时回调。
     */
    public interface CountdownListener {
        void onReset();
        void onFinished();
        void onCountdown(int remaining);
    }
}
