/*
 * Handles the order-generation response for an OrderManager. It clears the manager's busy flag on
 * both outcomes, then sends the generated order to each listener, or sends the two failure events.
 */
package app.data2;

import callback.TypedApiCallback;

import com.syvilio.tabscanap.bean.net.GenerateOrder;

import purchase.OrderListener;

/**
 * 订单生成回调 — 向所有 OrderListener 广播结果。
 */
public final class OrderGenerateCallback extends TypedApiCallback<GenerateOrder> {

    public final OrderManager owner;

    public OrderGenerateCallback(OrderManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(GenerateOrder data, String systemTime) {
        GenerateOrder order = (GenerateOrder) data;
        // Busy is cleared before dispatch, so a listener can start another operation from its
        // callback.
        owner.busy = false;
        for (OrderListener l : owner.snapshotListeners()) {
            l.onGenerated(order);
        }
    }

    @Override
    public void onError(String msg) {
        owner.busy = false;
        for (OrderListener l : owner.snapshotListeners()) {
            // Each listener receives onGenerateFailed and then onGenerateError, one listener after
            // the other.
            l.onGenerateFailed();
            l.onGenerateError();
        }
    }
}
