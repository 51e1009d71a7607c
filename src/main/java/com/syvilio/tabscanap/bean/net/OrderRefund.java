package com.syvilio.tabscanap.bean.net;

/** A refund applied for on an order. */
public class OrderRefund {
    public String orderNumber;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
