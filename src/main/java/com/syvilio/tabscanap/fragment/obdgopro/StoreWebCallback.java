/*
 * Request callback that opens the store page returned by the server in the mine tab's web view, or
 * shows a toast when the server sends no entry.
 */
package com.syvilio.tabscanap.fragment.obdgopro;

import com.syvilio.tabscanap.bean.net.ExplainVideoBean;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

import callback.RequestCallback;

/**
 * Opens the store page (coupons) the server names in the app's web view.
 */
public final class StoreWebCallback extends RequestCallback<ExplainVideoBean> {
    public final ProMineMainFragment fragment;

    public StoreWebCallback(ProMineMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ExplainVideoBean bean, String json) {
        // A null or empty result list shows the no-data toast and opens nothing.
        if (bean.getDataResult() == null || bean.getDataResult().isEmpty()) {
            ResUtils.showToast(R.string.no_server_data);
            return;
        }
        // Only the first entry's url is used; the first argument is passed as null.
        fragment.openWebPage(null, bean.getDataResult().get(0).url);
    }
}
