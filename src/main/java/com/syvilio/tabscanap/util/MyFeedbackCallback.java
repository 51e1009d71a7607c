package com.syvilio.tabscanap.util;

import com.syvilio.tabscanap.bean.net.FeedBack;

import java.util.ArrayList;
import java.util.List;

import callback.RequestCallback;

/** Hands the user's tickets to the state manager; the list screens stop their spinners when it ends. */
public class MyFeedbackCallback extends RequestCallback<FeedBack> {
    private final AccountStateManager manager;

    public MyFeedbackCallback(AccountStateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(String json, List<FeedBack> list) {
        manager.onFeedbacks(list);
    }

    @Override
    public void onNoData() {
        manager.onFeedbacks(new ArrayList<>());
    }

    @Override
    public void onFinish() {
        for (AccountStateManager.FeedbackListListener l : new ArrayList<>(manager.listListeners)) {
            l.stopRefresh();
            l.stopLoading();
        }
    }
}
