/*
 * Tap handler for one appraisal row. It passes the row's appraisal to the adapter's callback, but
 * only while that row shows one of its "all" views, so taps on other rows do nothing.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.view.View;

import com.syvilio.tabscanap.bean.net.GoodsAppraise;

public final class AppraiseClickListener implements View.OnClickListener {
    public final ProAppraiseAdapter adapter;
    public final ProAppraiseAdapter.ViewHolder holder;
    public final GoodsAppraise appraise;

    public AppraiseClickListener(ProAppraiseAdapter adapter, ProAppraiseAdapter.ViewHolder holder, GoodsAppraise appraise) {
        this.adapter = adapter;
        this.holder = holder;
        this.appraise = appraise;
    }

    @Override
    public void onClick(View v) {
        // Visibility and the callback are both read when the tap happens, and a null callback
        // means nobody receives it.
        if (holder.replyAll.getVisibility() == View.VISIBLE || holder.detailAll.getVisibility() == View.VISIBLE) {
            ProAppraiseAdapter.AppraiseCallback actionCallback = adapter.actionCallback;
            if (actionCallback != null) {
                actionCallback.showDetail(appraise);
            }
        }
    }
}
