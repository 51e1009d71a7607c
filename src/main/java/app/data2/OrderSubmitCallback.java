/*
 * Handles order submission. It stores the returned goods and reports a purchase on success, or
 * reports failure on error, and leaves busy unchanged.
 */
package app.data2;

import callback.TypedApiCallback;

import com.syvilio.tabscanap.bean.net.OrderGoods;

/**
 * 订单提交回调 — 仅处理成功和失败。
 */
public final class OrderSubmitCallback extends TypedApiCallback<OrderGoods> {

    public final OrderManager owner;

    public OrderSubmitCallback(OrderManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(OrderGoods data, String systemTime) {
        OrderGoods g = (OrderGoods) data;
        // Assigned before notifyPurchased, which reads the goods id from this field.
        owner.goods = g;
        owner.notifyPurchased();
    }

    @Override
    public void onError(String msg) {
        owner.notifyFailed();
    }
}
