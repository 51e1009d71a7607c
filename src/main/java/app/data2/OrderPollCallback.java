/*
 * Handles an order status poll. It stores the returned goods on the manager, then reports a
 * purchase or a failure. Unlike the purchase callbacks, it leaves the busy flag unchanged.
 */
package app.data2;

import callback.TypedApiCallback;

import com.syvilio.tabscanap.bean.net.OrderGoods;

/**
 * 轮询回调 — 更新商品信息并分发成功/失败。
 */
public final class OrderPollCallback extends TypedApiCallback<OrderGoods> {

    public final OrderManager owner;

    public OrderPollCallback(OrderManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(OrderGoods data, String systemTime) {
        owner.goods = (OrderGoods) data;
        // Only status 0 counts as failure, and every other value is treated as purchased. A
        // request error is also reported as failure.
        if (owner.goods.getStatus() == 0) {
            owner.notifyFailed();
        } else {
            owner.notifyPurchased();
        }
    }

    @Override
    public void onError(String msg) {
        owner.notifyFailed();
    }
}
