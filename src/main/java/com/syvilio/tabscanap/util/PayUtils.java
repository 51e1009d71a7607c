package com.syvilio.tabscanap.util;

import app.data2.PurchaseRecordPresenter;

/** What the signed-in user has paid for. */
public final class PayUtils {
    private PayUtils() {
    }

    /** Loads the signed-in user's purchases again, e.g. after a login. */
    public static void refresh() {
        PurchaseRecordPresenter.INSTANCE.loadPurchaseRecords();
    }

    /** A payment went through: the purchases are loaded again so the paid goods show as bought. */
    public static void notifyPaySuccess() {
        refresh();
    }
}
