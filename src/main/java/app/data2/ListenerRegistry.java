/*
 * Base class for the managers in this package. It keeps an ordered list of listeners and drops
 * lifecycle-bound listeners that have been destroyed before each dispatch.
 */
package app.data2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Iterator;

import listener.Listener;

/**
 * 监听器注册基类 — 提供类型安全的监听器增删和迭代能力。
 *
 * <p>管理器只需继承此类并使用 {@link #snapshotListeners()} 进行回调分发。</p>
 */
public class ListenerRegistry<E extends Listener> {

    public final ArrayList<E> listeners = new ArrayList<>();

    /**
     * 注册监听器。重复注册自动去重。
     *
     * @param l 监听器
     */
    public final void addListener(E l) {
        // The check uses equals, so two distinct listeners that compare equal are kept only once.
        if (!listeners.contains(l)) {
            listeners.add(l);
        }
    }

    /**
     * 移除监听器。不在列表中则无操作。
     *
     * @param l 监听器
     */
    public final void removeListener(E l) {
        listeners.remove(l);
    }

    /**
     * 生成当前监听器列表的安全副本，用于迭代分发。清理已销毁的。
     *
     * @return 副本列表，绝不为 null
     */
    public final ArrayList<E> snapshotListeners() {
        pruneListeners();
        // Dispatch goes over a copy, so a listener may add or remove listeners during its callback
        // without a ConcurrentModificationException in the loop.
        return (ArrayList<E>) listeners.clone();
    }

    /**
     * 清理已销毁的监听器。
     * <p>当某个已注册对象同时实现 {@link LifecycleOwner} 且其生命周期已
     * 低于 {@link Lifecycle.State#CREATED} 时，该监听器会被移除。</p>
     */
    public void pruneListeners() {
        Iterator<E> it = listeners.iterator();
        while (it.hasNext()) {
            E l = it.next();
            if (l instanceof LifecycleOwner) {
                Lifecycle lifecycle = ((LifecycleOwner) l).getLifecycle();
                // States below CREATED are INITIALIZED and DESTROYED. Listeners that are not
                // LifecycleOwners stay registered until removeListener is called.
                if (!lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                    it.remove();
                }
            }
        }
    }
}
