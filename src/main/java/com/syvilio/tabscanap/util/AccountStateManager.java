package com.syvilio.tabscanap.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.syvilio.tabscanap.bean.enumeration.EquipmentSource;
import com.syvilio.tabscanap.bean.enumeration.FeedBackReplyType;
import com.syvilio.tabscanap.bean.intent.FeedBackIntent;
import com.syvilio.tabscanap.bean.net.FeedBack;
import com.syvilio.tabscanap.bean.net.FeedBackBean;
import com.syvilio.tabscanap.bean.net.FeedBackReply;
import com.syvilio.tabscanap.bean.normal.FileProperty;
import com.xiaomi.push.BackendApi;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import callback.RequestCallback;

/**
 * The feedback state of the account: the unread replies of its tickets, the ticket open on the
 * feedback screen with its messages, and the screens listening to either.
 */
public final class AccountStateManager {
    private static AccountStateManager instance;

    public final ArrayList<AccountListener> listeners = new ArrayList<>();
    public final ArrayList<FeedbackListListener> listListeners = new ArrayList<>();
    public final ArrayList<FeedbackListener> feedbackListeners = new ArrayList<>();
    public final ArrayList<FeedbackRefreshListener> refreshListeners = new ArrayList<>();
    /** Messages of the open ticket, oldest first. */
    public final ArrayList<FeedBackBean> feedbacks = new ArrayList<>();
    public FeedBackIntent feedBackIntent;
    public FeedBack feedBack;
    public Long unreadNum = 0L;
    /** Set when the ticket list must be fetched again as the feedback screen closes. */
    public boolean needRefresh;

    public static AccountStateManager getInstance() {
        if (instance == null) {
            instance = new AccountStateManager();
        }
        return instance;
    }

    /** Opens the ticket: its question becomes the first message. */
    public void setFeedBack(FeedBack feedBack) {
        this.feedBack = feedBack;
        feedbacks.clear();
        if (feedBack != null) {
            FeedBackBean bean = toBean(feedBack.getQuestion(), feedBack.getMessageType(), feedBack.getFileProperty(), feedBack.getCreatedDate());
            feedbacks.add(bean);
        }
    }

    /** Fetches the tickets again; the unread count and the list screens follow. */
    public void refresh() {
        BackendApi.get("api/myFeedBacks", new HashMap<>(), FeedBack.class, new MyFeedbackCallback(this)).execute();
    }

    /** The tickets came: the unread replies of all of them make the account's state. */
    public void onFeedbacks(List<FeedBack> list) {
        long unread = 0;
        for (FeedBack f : list) {
            unread += f.getUnReadNum();
        }
        unreadNum = unread;
        for (AccountListener l : new ArrayList<>(listeners)) {
            l.onStateChanged((int) unread);
        }
        for (FeedbackListListener l : new ArrayList<>(listListeners)) {
            l.showFeedbacks(list);
        }
    }

    /** The replies of the open ticket came: they follow its question. */
    public void onReplies(List<FeedBackReply> replies) {
        setFeedBack(feedBack);
        for (FeedBackReply r : replies) {
            FeedBackBean bean = toBean(r.getContent(), r.getMessageType(), r.getFileProperty(), r.getCreatedDate());
            if (!TextUtils.isEmpty(r.getType())) {
                bean.type = FeedBackReplyType.valueOf(r.getType());
            }
            feedbacks.add(bean);
        }
        for (FeedbackRefreshListener l : new ArrayList<>(refreshListeners)) {
            l.onRefreshList();
        }
    }

    /** The new ticket was made on the server: it is now the open one. */
    public void onCreated(FeedBack created) {
        setFeedBack(created);
        needRefresh = true;
        for (FeedbackRefreshListener l : new ArrayList<>(refreshListeners)) {
            l.onReloadList();
        }
    }

    /** A request of the feedback screen failed. */
    public void onFailed() {
        for (FeedbackListener l : new ArrayList<>(feedbackListeners)) {
            l.complete();
        }
    }

    /**
     * Shows the message at once as sending and posts it: as a new ticket when none is open, else
     * appended to the open one.
     */
    public void sendFeedback(FeedBackBean bean) {
        bean.setSendState(1);
        feedbacks.add(bean);
        for (FeedbackListener l : new ArrayList<>(feedbackListeners)) {
            l.onUpdateList();
        }
        post(bean);
    }

    /** A tap on a message: one whose sending failed is sent again. */
    public void handleFeedback(FeedBackBean bean) {
        if (bean != null && bean.sendState == 2) {
            bean.setSendState(1);
            for (FeedbackListener l : new ArrayList<>(feedbackListeners)) {
                l.onUpdateList();
            }
            post(bean);
        }
    }

    private void post(final FeedBackBean bean) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("messageType", bean.messageType);
        if (bean.fileProperty != null) {
            params.put("fileProperty", new Gson().toJson(bean.fileProperty));
        }
        if (feedBack == null) {
            params.put("question", bean.msg);
            params.put("equipmentSource", EquipmentSource.APP);
            params.put("questionType", feedBackIntent.getFeedBackType());
        } else {
            params.put("questionId", feedBack.getId());
            params.put("content", bean.msg);
        }
        final boolean created = feedBack == null;
        BackendApi.postJson("api/feed-backs-obdgoPro", params, FeedBack.class, new RequestCallback<FeedBack>() {
            @Override
            public void onSuccess(FeedBack data, String json) {
                if (created) {
                    feedBack = data;
                }
                bean.setSendState(0);
                needRefresh = true;
                for (FeedbackListener l : new ArrayList<>(feedbackListeners)) {
                    l.onResumeReply();
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                bean.setSendState(2);
                for (FeedbackListener l : new ArrayList<>(feedbackListeners)) {
                    l.onUpdateList();
                }
            }
        }).execute();
    }

    private static FeedBackBean toBean(String msg, int messageType, String fileProperty, String createdDate) {
        FeedBackBean bean = new FeedBackBean();
        bean.setMsg(msg);
        bean.setMessageType(messageType);
        if (!TextUtils.isEmpty(fileProperty)) {
            bean.setFileProperty(new Gson().fromJson(fileProperty, FileProperty.class));
        }
        if (!TextUtils.isEmpty(createdDate)) {
            bean.setCurrTime(Instant.parse(createdDate).toEpochMilli());
        }
        return bean;
    }

    /** Hears the account's state: the number of unread replies. */
    public interface AccountListener {
        void onStateChanged(int newState);
    }

    /** The list of tickets. */
    public interface FeedbackListListener {
        void showFeedbacks(List<FeedBack> feedbacks);

        void stopRefresh();

        void stopLoading();
    }

    /** The open ticket: a message was added or changed, a request failed, a message was sent. */
    public interface FeedbackListener {
        void complete();

        void onUpdateList();

        void onResumeReply();
    }

    /** The open ticket was loaded again. */
    public interface FeedbackRefreshListener {
        void onRefreshList();

        void onReloadList();
    }
}
