package com.syvilio.tabscanap.bean.net;

/** A refund application of an order; lists of them are shown newest first (CreatedDateComparator). */
public class RefundApply {
    public String createdDate;

    public String getCreatedDate() {
        return createdDate;
    }
}
