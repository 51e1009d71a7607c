package com.syvilio.tabscanap.activity.tech;

import com.syvilio.tabscanap.activity.obdgopro.ScreenMetrics;

import ui.DataLoadCallback;

import app.data2.PurchaseRecordPresenter;

public final class PurchaseCallback implements DataLoadCallback {
    public final GoodDetailActivity activity;

    public PurchaseCallback(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGoodsLoaded() {
        GoodDetailActivity activity = this.activity;
        // Refreshes the purchased flag of ScreenMetrics.goods before redrawing, so the page
        // reflects the loaded records. goods must be non-null here.
        ScreenMetrics.goods.setPurchased(PurchaseRecordPresenter.INSTANCE.isGoodsPurchased(ScreenMetrics.goods.getGoodsId()));
        activity.showCurrentPage();
    }
}
