/*
 * Lists the user's feedback threads. The activity joins AccountStateManager's list listeners in
 * onCreate and requests the feedback list in initView, from the page state controller's runnable,
 * and from refreshFeedbacks. Results come back through showFeedbacks, which sorts them by id,
 * newest first, and installs a fresh adapter. stopRefresh and stopLoading let the manager end the
 * spinner and loading states.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.syvilio.tabscanap.adapter.obdgo.FeedbackListAdapter;
import com.syvilio.tabscanap.bean.net.FeedBack;
import com.syvilio.tabscanap.util.AccountStateManager;
import com.syvilio.tabscanap.util.MyFeedbackCallback;
import com.syvilio.tabscanobdpro.R;
import com.xiaomi.push.BackendApi;

import app.dialog.PickerDialog;
import app.events.EventDispatcher;
import app.listener.ClickDispatcher;
import pagestate.PageStateController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class A1FeedbackListActivity extends A1BaseActivity implements AccountStateManager.FeedbackListListener {
    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.feedback_list)
    RecyclerView feedbackList;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    public PageStateController refreshHelper;
    public PickerDialog loadingDialog;


    @Override
    public final int getLayoutId() {
        return R.layout.act_a1_feedback_list;
    }

    @Override
    public final void initView() {
        setToolbarTitle(R.string.contact_feedback);
        setRightIcon(R.drawable.ic_garage_add1, new ClickDispatcher(0, this));
        // The runnable handed to the page state controller repeats the same
        // loading-state-plus-request sequence that initView runs.
        refreshHelper = PageStateController.bind(swipe, true, new Runnable() {
            @Override
            public final void run() {
                A1FeedbackListActivity.this.refreshHelper.startLoading();
                AccountStateManager manager = AccountStateManager.getInstance();
                BackendApi.get("api/myFeedBacks", new HashMap<>(), FeedBack.class, new MyFeedbackCallback(manager)).execute();
            }
        });
        swipe.setOnRefreshListener(new EventDispatcher(3, this));
        // The loading state starts before the request, so the manager's stopLoading or
        // showFeedbacks has something to end.
        refreshHelper.startLoading();
        AccountStateManager manager = AccountStateManager.getInstance();
        BackendApi.get("api/myFeedBacks", new HashMap<>(), FeedBack.class, new MyFeedbackCallback(manager)).execute();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onCreate with a contains guard, so the activity is listed at
        // most once until onDestroy removes it.
        ArrayList<AccountStateManager.FeedbackListListener> listListeners = AccountStateManager.getInstance().listListeners;
        if (!listListeners.contains(this)) {
            listListeners.add(this);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AccountStateManager.getInstance().listListeners.remove(this);
        // The loading dialog may never have been created, so it is dismissed only when non-null.
        Dialog dialog = loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void showFeedbacks(List<FeedBack> feedbacks) {
        // Sorts the list it is given in place, so the caller's list ends up reordered as well.
        Collections.sort(feedbacks, new FeedBackTimeComparator());
        // A new adapter and layout manager are installed on every result, replacing the previous
        // ones.
        FeedbackListAdapter feedbackListAdapter = new FeedbackListAdapter(feedbacks);
        feedbackList.setLayoutManager(new LinearLayoutManager(this));
        feedbackList.setAdapter(feedbackListAdapter);
        refreshHelper.showContent();
    }

    /**
     * Stops the swipe spinner first, then shows the loading state while the list is fetched again.
     */
    public static void refreshFeedbacks(A1FeedbackListActivity activity) {
        activity.swipe.setRefreshing(false);
        activity.refreshHelper.startLoading();
        AccountStateManager manager = AccountStateManager.getInstance();
        BackendApi.get("api/myFeedBacks", new HashMap<>(), FeedBack.class, new MyFeedbackCallback(manager)).execute();
    }

    @Override
    public final void stopRefresh() {
        refreshHelper.hideRefresh();
    }

    @Override
    public final void stopLoading() {
        refreshHelper.hideLoading();
    }

    // Orders feedback by id, highest first
    static final class FeedBackTimeComparator implements Comparator<FeedBack> {
        @Override
        public int compare(FeedBack left, FeedBack right) {
            long leftId = left.getId() == null ? 0L : left.getId();
            long rightId = right.getId() == null ? 0L : right.getId();
            return Long.compare(rightId, leftId);
        }
    }
}
