/*
 * Confirm action for an order dialog. If OrderStatus reports the order's status as cancelable,
 * OrderRepository cancels the order; otherwise it deletes it.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import dialog.BaseDialog;
import app.shop.OrderRepository;

import com.syvilio.tabscanap.bean.enumeration.OrderStatus;
import com.syvilio.tabscanap.bean.net.OrderGoods;

public final class OrderCancelCallback implements BaseDialog.ConfirmCallback {
    public final OrderGoods order;

    public OrderCancelCallback(OrderGoods order) {
        this.order = order;
    }

    @Override
    public void onConfirm() {
        // The status is checked when confirm is pressed, not when the dialog was built.
        if (OrderStatus.Companion.cancelable(order.getStatus())) {
            OrderRepository.INSTANCE.cancelOrder(order.getId());
        } else {
            OrderRepository.INSTANCE.deleteOrder(order.getId());
        }
    }
}
