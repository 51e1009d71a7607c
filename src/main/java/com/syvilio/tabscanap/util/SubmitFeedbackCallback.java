/*
 * Relays the result of posting a feedback ticket to the AccountStateManager given at construction:
 * the returned FeedBack goes to onCreated.
 */
package com.syvilio.tabscanap.util;

import com.syvilio.tabscanap.bean.net.FeedBack;

import callback.RequestCallback;

/** The new ticket was posted: the state manager opens it. */
public class SubmitFeedbackCallback extends RequestCallback<FeedBack> {
    private final AccountStateManager manager;

    public SubmitFeedbackCallback(AccountStateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onLoginSuccess(FeedBack data, String json) {
        manager.onCreated(data);
    }

    @Override
    public void onFail(String msg) {
        // The base failure handling runs before the manager hears of the failure.
        super.onFail(msg);
        manager.onFailed();
    }
}
