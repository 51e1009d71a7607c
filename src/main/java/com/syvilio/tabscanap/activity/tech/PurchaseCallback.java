package com.syvilio.tabscanap.activity.tech;

import com.syvilio.tabscanap.activity.obdgopro.ScreenMetrics;

import callback.DataLoadCallback;

import app.data2.PurchaseRecordPresenter;

public final class PurchaseCallback implements DataLoadCallback {
    public final GoodDetailActivity activity;

    public PurchaseCallback(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDataLoaded() {
        GoodDetailActivity activity = this.activity;
        // Refreshes the purchased flag of ScreenMetrics.currentGoods before redrawing, so the page
        // reflects the loaded records. currentGoods must be non-null here.
        ScreenMetrics.currentGoods.setPurchased(PurchaseRecordPresenter.INSTANCE.isGoodsPurchased(ScreenMetrics.currentGoods.getGoodsId()));
        activity.showCurrentPage();
    }
}
