/*
 * Handles the purchase request. It clears busy and turns the reply into one of three outcomes:
 * pending when the status is 0, purchased for any other status, and failed on an error.
 */
package app.data2;

import android.text.TextUtils;

import callback.TypedApiCallback;

import com.syvilio.tabscanap.bean.net.OrderGoods;

import purchase.OrderListener;

/**
 * 购买请求回调 — 根据返回结果分发为支付中/完成/失败三种状态。
 */
public final class OrderPurchaseCallback extends TypedApiCallback<OrderGoods> {

    public final OrderManager owner;

    public OrderPurchaseCallback(OrderManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(OrderGoods data, String systemTime) {
        OrderGoods goods = (OrderGoods) data;
        owner.busy = false;
        owner.goods = goods;
        if (goods.getStatus() == 0) {
            for (OrderListener l : owner.snapshotListeners()) {
                l.onPurchasePending();
            }
        } else {
            owner.notifyPurchased();
        }
    }

    @Override
    public void onError(String msg) {
        owner.busy = false;
        // An error whose message is exactly "goodsPurchased" counts as a success. owner.goods is
        // not replaced on this path, so it must already hold the item.
        if (TextUtils.equals("goodsPurchased", msg)) {
            owner.notifyPurchased();
        } else {
            for (OrderListener l : owner.snapshotListeners()) {
                l.onPurchaseFailed();
            }
        }
    }
}
