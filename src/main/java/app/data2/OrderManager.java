/*
 * Process-wide purchase state. It holds the goods of the current order, the pending and order
 * keys, the pay type and a busy guard. The order callbacks in this package write this state and
 * use it to notify OrderListeners. notifyPurchased records the goods id, refreshes the goods list,
 * tells listeners, and wakes any waiting native lock.
 */
package app.data2;

import androidx.annotation.MainThread;

import com.syvilio.tabscanap.bean.net.OrderGoods;
import com.syvilio.tabscanap.jni.diagnostic.CDispGlobal;

import purchase.OrderListener;

/**
 * 订单管理器 — 保存购买流程的状态并向 {@link OrderListener} 分发结果。
 *
 * <p>单例，通过 {@link #getInstance()} 获取。</p>
 */
public final class OrderManager extends ListenerRegistry<OrderListener> {

    public static volatile OrderManager instance;

    // ── 状态 ────────────────────────────────────────────────
    public volatile boolean busy = false;  // operation in progress guard
    public OrderGoods goods;
    public String pendingKey;
    public String orderKey;
    public volatile boolean lockWaiting = false;
    public int retryCount;
    /** The way chosen for the pay request under way. */
    public int payType;

    /**
     * Double-checked creation. The volatile instance field makes the object visible to other
     * threads once it is assigned inside the lock.
     */
    public static OrderManager getInstance() {
        if (instance == null) {
            synchronized (OrderManager.class) {
                if (instance == null) {
                    instance = new OrderManager();
                }
            }
        }
        return instance;
    }

    /**
     * 记录待处理的 key；有操作进行中时忽略。
     *
     * @param id 待处理的 key
     */
    public void setPendingKey(String id) {
        // While busy is set, a new key is dropped and the earlier pendingKey is kept.
        if (busy) {
            return;
        }
        pendingKey = id;
    }

    /**
     * 主线程派发失败事件。
     */
    @MainThread
    public void notifyFailed() {
        for (OrderListener l : snapshotListeners()) {
            l.onFailed();
        }
    }

    /**
     * 记录已购商品、刷新商品列表并派发成功事件；如有等待中的锁则唤醒。
     */
    @MainThread
    public void notifyPurchased() {
        PurchaseRecordPresenter presenter = PurchaseRecordPresenter.INSTANCE;
        OrderGoods goods1 = this.goods;
        // Needs goods to be set; callers assign it first, and a null goods here throws.
        presenter.purchasedGoodsIds.add(goods1.getGoodsId());
        ProGoodsManager manager = ProGoodsManager.INSTANCE;
        manager.sortAndNotify();
        manager.loadGoods();
        for (OrderListener listener : snapshotListeners()) {
            listener.onPurchased();
            listener.onOrdersChanged();
        }
        // The flag is cleared before signalling, so a second notifyPurchased call does not signal
        // again unless lockWaiting is set once more.
        if (lockWaiting) {
            lockWaiting = false;
            CDispGlobal.lockAndSignalAll();
        }
    }
}
