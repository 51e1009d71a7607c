/*
 * Runs a support-chat screen for one feedback thread. initView registers the activity with the
 * shared AccountStateManager and LogFileManager listener lists and reads a FeedBackIntent. It then
 * does one of three things: submits a new question, reopens an existing thread (resetting its
 * unread count and loading replies), or just asks the listeners to redraw. Manager callbacks all
 * end in refreshAdapter, which redraws from a clone of the manager's feedbacks list. A global
 * layout listener sizes a spacer view to the soft keyboard's height. Picked files are measured
 * into fileProperty and uploaded, and sendText later sends a message that carries that
 * fileProperty.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.syvilio.tabscanap.adapter.obdgo.A1FeedBackDataLogAdapter;
import com.syvilio.tabscanap.adapter.obdgo.A1FeedbackAdapter;
import com.syvilio.tabscanap.bean.enumeration.EquipmentSource;
import com.syvilio.tabscanap.bean.enumeration.FeedBackReplyType;
import com.syvilio.tabscanap.bean.intent.FeedBackIntent;
import com.syvilio.tabscanap.bean.net.FeedBack;
import com.syvilio.tabscanap.bean.net.FeedBackBean;
import com.syvilio.tabscanap.bean.net.FeedBackReply;
import com.syvilio.tabscanap.bean.normal.FileProperty;
import com.syvilio.tabscanap.dialog.obdgo.A1DiagLogDialog;
import com.syvilio.tabscanap.popup.A1FeedbackOtherPopup;
import com.syvilio.tabscanap.util.AccountStateManager;
import com.syvilio.tabscanap.util.MyFeedbackCallback;
import com.syvilio.tabscanap.util.ReplyListCallback;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.SubmitFeedbackCallback;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanap.widget.simplecustom.FeedBackRecyclerView;
import com.syvilio.tabscanobdpro.R;
import com.xiaomi.push.BackendApi;

import api.ApiClient;
import callback.EmptyCallback;
import app.data2.LogFileManager;
import http.HttpClient;
import request.ApiRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Registered in initView and unregistered in onDestroy with three singleton listener lists, so it
 * must not outlive the activity in them.
 */
public class A1FeedbackActivity extends A1SelectActivity implements AccountStateManager.FeedbackListener,
        AccountStateManager.FeedbackRefreshListener, A1FeedbackAdapter.FeedbackAdapterListener,
        A1FeedbackOtherPopup.OtherPopupListener, A1FeedBackDataLogAdapter.DataLogAdapterListener,
        LogFileManager.UploadListener {

    @BindView(R.id.feed_reply_list)
    FeedBackRecyclerView feedReplyList;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.send_layout)
    LinearLayout sendLay;
    @BindView(R.id.content)
    EditText mEd;
    @BindView(R.id.send)
    TextView mSend;
    @BindView(R.id.feed_add)
    ImageView mAdd;
    @BindView(R.id.soft_view)
    View softView;

    public FileProperty fileProperty;
    public A1FeedbackOtherPopup otherPopup;
    public A1FeedbackAdapter adapter;
    public A1DiagLogDialog diagLogDialog;

    /**
     * Zero means "not measured yet". The first layout pass stores the visible height with no
     * keyboard, and later passes compare against it.
     */
    public int windowHeight = 0;
    /**
     * Keeps each keyboard show or hide transition applied once, even though layout passes repeat
     * many times.
     */
    public boolean softKeyboardShown;
    public final GlobalLayoutListener layoutListener = new GlobalLayoutListener();

    /**
     * Infers keyboard state only from the height of the window's visible display frame, so any
     * other change to that height is treated the same way.
     */
    private final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public final void onGlobalLayout() {
            Rect rect = new Rect();
            A1FeedbackActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int height = rect.height();
            // The first pass only records the baseline and never resizes the spacer.
            if (A1FeedbackActivity.this.windowHeight == 0) {
                A1FeedbackActivity.this.windowHeight = height;
            } else if (A1FeedbackActivity.this.windowHeight != height) {
                // 两次屏幕不一致说明弹出输入法了，我们就记录下当前视图显示高度，用于计算输入法的高度
                if (A1FeedbackActivity.this.softKeyboardShown) return;

                LinearLayout.LayoutParams softvLayoutParams = (LinearLayout.LayoutParams) A1FeedbackActivity.this.softView.getLayoutParams();
                // The spacer takes the height the keyboard covers. For example, a baseline of 1920
                // and a visible height of 1100 give an 820 px spacer below the input bar.
                softvLayoutParams.height = A1FeedbackActivity.this.windowHeight - height;
                A1FeedbackActivity.this.softView.setLayoutParams(softvLayoutParams);

                A1FeedbackActivity.this.softKeyboardShown = true;
                // Set on every spacer change, just as refreshAdapter sets it after each redraw.
                A1FeedbackActivity.this.feedReplyList.autoScroll = true;
            } else {
                // 两次屏幕高度一样的时候，说明输入法放下了.
                if (!A1FeedbackActivity.this.softKeyboardShown) return;

                LinearLayout.LayoutParams softvLayoutParams = (LinearLayout.LayoutParams) A1FeedbackActivity.this.softView.getLayoutParams();
                // Once the visible height matches the baseline again, the spacer collapses back to
                // zero.
                softvLayoutParams.height = 0;
                A1FeedbackActivity.this.softView.setLayoutParams(softvLayoutParams);

                A1FeedbackActivity.this.softKeyboardShown = false;
                A1FeedbackActivity.this.feedReplyList.autoScroll = true;
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.act_a1_feedback;
    }

    @Override
    public final void initView() {
        // Each registration is guarded by contains, so calling initView more than once never adds
        // the activity twice.
        ArrayList<AccountStateManager.FeedbackListener> feedbackListeners = AccountStateManager.getInstance().feedbackListeners;
        if (!feedbackListeners.contains(this)) {
            feedbackListeners.add(this);
        }
        ArrayList<AccountStateManager.FeedbackRefreshListener> refreshListeners = AccountStateManager.getInstance().refreshListeners;
        if (!refreshListeners.contains(this)) {
            refreshListeners.add(this);
        }
        ArrayList<LogFileManager.UploadListener> uploadListeners = LogFileManager.getInstance().uploadListeners;
        if (!uploadListeners.contains(this)) {
            uploadListeners.add(this);
        }
        // The same layoutListener instance is removed in onDestroy, which is why it is kept in a
        // final field.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        setToolbarTitle(R.string.contact_service);
        // Requires the launching intent to carry a FeedBackIntent extra; every later branch reads
        // from it.
        FeedBackIntent feedbackIntent = (FeedBackIntent) getIntent().getSerializableExtra("FeedBackIntent");
        AccountStateManager manager = AccountStateManager.getInstance();
        // The intent and its feedback are stored on the manager before any request starts, so the
        // callbacks given the manager can use them.
        manager.feedBackIntent = feedbackIntent;
        manager.setFeedBack(feedbackIntent.getFeedBack());

        if (feedbackIntent.isCreateFeedback()) {
            // Message types 3 and 4 are posted straight to the server. All other types become a
            // local FeedBackBean handed to manager.sendFeedback.
            if (feedbackIntent.getMessageType() == 3 || feedbackIntent.getMessageType() == 4) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("question", feedbackIntent.getFeedbackMessage());
                params.put("equipmentSource", EquipmentSource.APP);
                params.put("questionType", feedbackIntent.getFeedBackType());
                params.put("messageType", feedbackIntent.getMessageType());
                FileProperty fileProperty = feedbackIntent.getFileProperty();
                if (fileProperty != null) {
                    // The file property travels as a JSON string. goodsId and orderNo are added
                    // only when non-empty, so blank values are left out of the request.
                    params.put("fileProperty", com.alibaba.fastjson2.JSON.toJSONString(fileProperty));
                    if (!TextUtils.isEmpty(fileProperty.getGoodsId())) {
                        params.put("goodsId", fileProperty.getGoodsId());
                    }
                    if (!TextUtils.isEmpty(fileProperty.getOrderNumber())) {
                        params.put("orderNo", fileProperty.getOrderNumber());
                    }
                }
                BackendApi.postJson("api/feed-backs-obdgoPro", params, FeedBack.class, new SubmitFeedbackCallback(manager)).execute();
            } else {
                // For the other message types, an empty initial message means nothing is sent; the
                // screen just waits for manager callbacks.
                if (!TextUtils.isEmpty(feedbackIntent.getFeedbackMessage())) {
                    FeedBackBean feedBackBean = new FeedBackBean();
                    feedBackBean.setMsg(feedbackIntent.getFeedbackMessage());
                    feedBackBean.setCurrTime(System.currentTimeMillis());
                    feedBackBean.setSendState(1);
                    feedBackBean.setMessageType(feedbackIntent.getMessageType());
                    feedBackBean.setFeedBackType(feedbackIntent.getFeedBackType());
                    feedBackBean.setFileProperty(feedbackIntent.getFileProperty());
                    manager.sendFeedback(feedBackBean);
                }
            }
        } else {
            // Reopening an existing thread clears its unread count locally first, then on the
            // server through a request whose callback does nothing with the reply.
            if (feedbackIntent.getFeedBack() != null) {
                Long id = feedbackIntent.getFeedBack().getId();
                manager.unreadNum = 0L;
                HashMap<String, Object> unreadParams = new HashMap<>();
                unreadParams.put("unRead", FeedBackReplyType.APPEND);
                unreadParams.put("id", id);
                EmptyCallback callback = new EmptyCallback<>();
                HttpClient httpClient = ApiClient.httpClient;
                ApiRequest request = new ApiRequest<>();
                // The request is built first, and its method, parameter type and user token are
                // set on it before execute runs.
                httpClient.build(request, "api/resetUnreadNum", unreadParams, FeedBack.class, callback);
                request.method = 2;
                request.paramType = 2;
                request.setToken(UserUtils.getToken());
                request.execute();
                // Makes onDestroy fetch the feedback list again, so the list screen reflects the
                // cleared unread count.
                AccountStateManager.getInstance().needRefresh = true;
                Long questionId = feedbackIntent.getFeedBack().getId();
                HashMap<String, Object> replyParams = new HashMap<>();
                replyParams.put("questionId", questionId);
                BackendApi.get("api/feedBackReplieLists", replyParams, FeedBackReply.class, new ReplyListCallback(manager)).execute();
            } else {
                // With no feedback to open, every refresh listener (this activity included)
                // redraws. The loop runs over a clone, so a listener that adds or removes itself
                // during the callback does not change the iteration.
                ArrayList<AccountStateManager.FeedbackRefreshListener> listeners =
                        (ArrayList<AccountStateManager.FeedbackRefreshListener>) manager.refreshListeners.clone();
                int size = listeners.size();
                for (int i = 0; i < size; i++) {
                    listeners.get(i).onRefreshList();
                }
            }
        }
        // Lets the input field scroll its own text when it holds more lines than it shows.
        mEd.setMovementMethod(ScrollingMovementMethod.getInstance());
    }


    /**
     * Exactly one of send and add is visible: send while the field has text, add when it is empty.
     */
    @OnTextChanged(R.id.content)
    public void contentChange(Editable s) {
        if (s.length() > 0) {
            mSend.setVisibility(View.VISIBLE);
            mAdd.setVisibility(View.GONE);
        } else {
            mAdd.setVisibility(View.VISIBLE);
            mSend.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.feed_add)
    public void addOther(View view) {
        // The popup is created on first use and reused after that.
        if (otherPopup == null) {
            otherPopup = new A1FeedbackOtherPopup(this, this);
        }
        A1FeedbackOtherPopup popup = otherPopup;
        // The height is read on each show, so the padding follows the send bar's current height.
        int height = sendLay.getHeight();
        // Keep the popup content above the send bar
        View popupView = popup.contentView;
        if (popupView != null) {
            popupView.setPadding(0, 0, 0, height);
        }
        popup.show();
    }

    @OnClick(R.id.send)
    public void send(View view) {
        String editContent = mEd.getText().toString();
        // The field is cleared before the emptiness check, so it always ends up empty, and an
        // empty entry sends nothing.
        mEd.setText("");
        if (TextUtils.isEmpty(editContent)) return;

        FeedBackBean feedbackBean = new FeedBackBean();
        feedbackBean.setMsg(editContent);
        // Typed text goes out as message type 0, with no file property attached.
        feedbackBean.setMessageType(0);
        feedbackBean.setCurrTime(System.currentTimeMillis());
        AccountStateManager.getInstance().sendFeedback(feedbackBean);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        AccountStateManager.getInstance().feedbackListeners.remove(this);
        AccountStateManager.getInstance().refreshListeners.remove(this);
        LogFileManager.getInstance().uploadListeners.remove(this);
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        // needRefresh is set when an existing thread was opened or a reply resumed. In that case
        // the feedback list is fetched again as the screen closes.
        if (AccountStateManager.getInstance().needRefresh) {
            AccountStateManager manager = AccountStateManager.getInstance();
            BackendApi.get("api/myFeedBacks", new HashMap<>(), FeedBack.class, new MyFeedbackCallback(manager)).execute();
        }
    }


    /**
     * Always works on clones of the manager's feedbacks, so the adapter never holds the manager's
     * own list. The first call builds the adapter and a layout manager that stacks from the end;
     * later calls swap in a new clone and notify.
     */
    public final void refreshAdapter() {
        if (adapter == null) {
            adapter = new A1FeedbackAdapter((ArrayList<FeedBackBean>) AccountStateManager.getInstance().feedbacks.clone(), this);
            LinearLayoutManager mLM = new LinearLayoutManager(this);
            mLM.setStackFromEnd(true);
            feedReplyList.setLayoutManager(mLM);
            feedReplyList.setAdapter(adapter);
            feedReplyList.autoScroll = true;
        } else {
            adapter.items = (ArrayList<FeedBackBean>) AccountStateManager.getInstance().feedbacks.clone();
            adapter.notifyDataSetChanged();
            feedReplyList.autoScroll = true;
        }
        if (((ArrayList<FeedBackBean>) AccountStateManager.getInstance().feedbacks.clone()).size() > 0) {
            FeedBackBean feedBackBean = ((ArrayList<FeedBackBean>) AccountStateManager.getInstance().feedbacks.clone()).get(((ArrayList<FeedBackBean>) AccountStateManager.getInstance().feedbacks.clone()).size() - 1);
            // The hint shows only when the newest item's type is APPEND. An empty list hides it.
            if (FeedBackReplyType.APPEND.equals(feedBackBean.getType())) {
                hint.setVisibility(View.VISIBLE);
            } else {
                hint.setVisibility(View.GONE);
            }
        } else {
            hint.setVisibility(View.GONE);
        }
    }

    @Override
    public final void complete() {
        dismissLoading();
    }

    @Override
    public final void onRefreshList() {
        refreshAdapter();
        dismissLoading();
    }

    @Override
    public final void onUpdateList() {
        refreshAdapter();
        dismissLoading();
    }

    /**
     * Unlike the other list callbacks, this one leaves the loading dialog up and only marks the
     * list to be reloaded on close.
     */
    @Override
    public final void onResumeReply() {
        AccountStateManager.getInstance().needRefresh = true;
        refreshAdapter();
    }

    @Override
    public final void onReloadList() {
        refreshAdapter();
        dismissLoading();
    }

    /**
     * Sent as message type 2 with whatever fileProperty the last onFileSelected stored. If no file
     * was picked, that property is null.
     */
    @Override
    public final void sendText(String content) {
        FeedBackBean feedbackBean = new FeedBackBean();
        feedbackBean.setMsg(content);
        feedbackBean.setMessageType(2);
        feedbackBean.setFileProperty(fileProperty);
        feedbackBean.setCurrTime(System.currentTimeMillis());
        AccountStateManager.getInstance().sendFeedback(feedbackBean);
    }

    @Override
    public final void onFileSelected(String dir) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding reads the image size without loading pixels. For a file that is not
        // a decodable image, the width and height come back as -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(dir, options);
        File logFile = new File(dir);
        fileProperty = new FileProperty();
        fileProperty.setFilename(logFile.getName());
        fileProperty.setFilesize(logFile.length());
        fileProperty.setHeight(options.outHeight);
        fileProperty.setWidth(options.outWidth);
        // The loading dialog shown here is hidden by complete() or by any of the list callbacks
        // that call dismissLoading.
        showLoading(ResUtils.getString(R.string.dialog_handup_title));
        LogFileManager.getInstance().upload(logFile);
    }

    /** A photo taken or picked is sent like a chosen log file. */
    @Override
    public final void onMediaSelected(String fileName) {
        onFileSelected(fileName);
    }
}
