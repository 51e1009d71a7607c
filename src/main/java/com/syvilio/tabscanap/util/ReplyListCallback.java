/*
 * Forwards the outcome of a reply-list request to AccountStateManager: the replies on success, an
 * empty list when the server has none, and a failure signal after the base class has handled the
 * failure.
 */
package com.syvilio.tabscanap.util;

import com.syvilio.tabscanap.bean.net.FeedBackReply;

import java.util.ArrayList;
import java.util.List;

import callback.RequestCallback;

/** Hands the replies of the open ticket to the state manager. */
public class ReplyListCallback extends RequestCallback<FeedBackReply> {
    private final AccountStateManager manager;

    public ReplyListCallback(AccountStateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(String json, List<FeedBackReply> list) {
        manager.onReplies(list);
    }

    @Override
    public void onNoData() {
        // An empty list keeps the manager from being left without a result.
        manager.onReplies(new ArrayList<>());
    }

    @Override
    public void onFail(String msg) {
        super.onFail(msg);
        manager.onFailed();
    }
}
