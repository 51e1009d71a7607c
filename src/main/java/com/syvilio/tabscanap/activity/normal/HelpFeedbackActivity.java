/*
 * Collects a feedback message, a question type and optional photos from a logged-in user and posts
 * them to the server. initView either shows only a log-in prompt or sets up the form, a character
 * counter and an image strip backed by imagePaths. Photos are added through onMediaSelected and
 * are viewed or removed through camera events from the event bus. Each of these steps updates
 * imagePaths, the adapter's list and the count label together. On commit, a message of at least
 * ten characters is posted straight away when there are no photos; otherwise the photos are first
 * uploaded in one multipart request, and HelpFeedbackCallback receives the result along with this
 * activity.
 */
package com.syvilio.tabscanap.activity.normal;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvilio.tabscanap.bean.enumeration.EquipmentSource;
import com.syvilio.tabscanap.bean.enumeration.FeedBackType;
import com.syvilio.tabscanap.bean.event.CameraEventBean;
import com.syvilio.tabscanap.bean.net.Question;
import com.syvilio.tabscanap.util.AppStateUtils;
import com.syvilio.tabscanap.util.DpUtils;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanap.widget.hardcustom.HorizontalListView;
import com.syvilio.tabscanobdpro.R;

import adapter.ImageListAdapter;

import app.callback.ClickDispatcher2;
import callback.FilterTwoClickListener;
import app.callback.HelpFeedbackCallback;

import app.click.ClickDispatcher;

import callback.RequestCallback;

import network.FileUploader;

import app.text.SimpleTextWatcher;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.gyf.immersionbar.ImmersionBar;
import com.syvilio.tabscanap.activity.obdgo.A1SelectActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 帮助与反馈
 */
public class HelpFeedbackActivity extends A1SelectActivity {

    public static final int initialIndex;

    static {
        initialIndex = 0;
    }
    /**
     * Local paths of the picked photos, in display order. The adapter's list is pointed back at
     * this same list after each change, and the upload sends one part per entry.
     */
    public final ArrayList<String> imagePaths = new ArrayList<>();
    @BindView(R.id.HorizontalListView)
    HorizontalListView mHorizontalListView;
    @BindView(R.id.radio1)
    RadioButton mRadio1;
    @BindView(R.id.radio2)
    RadioButton mRadio2;
    @BindView(R.id.radio3)
    RadioButton mRadio3;
    @BindView(R.id.edt)
    EditText mEdt;
    @BindView(R.id.text_num)
    TextView mTextNum;
    @BindView(R.id.img_num)
    TextView mImgNum;
    @BindView(R.id.feed_back_scrollview)
    ScrollView mScrollview;
    @BindView(R.id.go_login_root_view)
    LinearLayout mGoLoginRootView;
    public ImageListAdapter imageAdapter;
    /**
     * Sent as the images field only when non-empty. onViewClicked sets it to null before a
     * photo-less submit, so no earlier value goes out with that request.
     */
    public String imagePath;

    @Override
    public final int getLayoutId() {
        return R.layout.act_help_feed_back;
    }

    @Override
    public final void initView() {
        initTitleBar(getString(R.string.help_feedback), false);
        boolean isLogin = UserUtils.isLogin();
        // Logged-out users see only the log-in prompt. Returning early skips the keyboard setup,
        // the text watcher and the image adapter, which only the visible form uses.
        if (!isLogin) {
            mGoLoginRootView.setVisibility(View.VISIBLE);
            mScrollview.setVisibility(View.GONE);
            return;
        } else {
            mGoLoginRootView.setVisibility(View.GONE);
            mScrollview.setVisibility(View.VISIBLE);        }



        ImmersionBar.with(this).keyboardEnable(true).init();

        ResUtils.applyTitleStyle(findViewById(R.id.feed_back_title1));
        ResUtils.applyTitleStyle(findViewById(R.id.feed_back_title3));
        mEdt.addTextChangedListener(new SimpleTextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable editable) {
                // The label only reports the current length; for example, after 15 typed
                // characters it reads 15/240.
                mTextNum.setText(editable.length() + "/240");
            }
        });
        // The adapter starts with the same list object that onMediaSelected and the remove event
        // later change.
        imageAdapter = new ImageListAdapter(currentActivity, imagePaths);
        mHorizontalListView.setAdapter(imageAdapter);
    }

    @Override
    public final void onMediaSelected(String photo) {


        // The adapter list is reassigned and refreshed so the strip shows the new photo, and the
        // label counts it; a third photo shows 3/4.
        imagePaths.add(photo);
        imageAdapter.list = imagePaths;
        imageAdapter.notifyDataSetChanged();

        mImgNum.setText(imagePaths.size() + "/4");
    }

    /**
     * Builds the request map and posts it as JSON to api/feed-backs. The loading dialog is
     * dismissed on finish or on error, and on success the activity closes.
     */
    public final void submitFeedback() {
        if (isDestroyed()) return;
        HashMap<String, Object> param = new HashMap<>();
        param.put("equipmentSource", EquipmentSource.APP);
        param.put("question", ResUtils.getText(mEdt));
        FeedBackType questionType;
        // The first checked radio wins, tested in the order 1, 2, 3. With none checked, the type
        // falls back to ERR, the same as radio1.
        if (mRadio1.isChecked()) {
            questionType = FeedBackType.ERR;
        } else if (mRadio2.isChecked()) {
            questionType = FeedBackType.SUGGESTION;
        } else if (mRadio3.isChecked()) {
            questionType = FeedBackType.OTHER;
        } else {
            questionType = FeedBackType.ERR;
        }
        param.put("questionType", questionType);
        if (!TextUtils.isEmpty(imagePath)) {
            param.put("images", imagePath);
        }
        com.xiaomi.push.BackendApi.postJson("api/feed-backs",
                param,
                Question.class, new RequestCallback<Question>() {
                    @Override
                    public void onFinish() {
                        // The request can end after the activity is gone, so the dialog is only
                        // touched while the activity still exists.
                        if (isDestroyed()) return;
                        dismissDialog();
                    }

                    @Override
                    public void onError(String resultCode) {
                        super.onError(resultCode);
                        if (isDestroyed()) return;
                        dismissDialog();
                    }

                    @Override
                    public void onSuccess(Question t, String message) {
                        finish();
                        dismissDialog();
                    }
                }).b();
    }

    @OnClick(R.id.go_login_btn)
    public void onLoginClicked() {
        // 请求登录页
        openActivitySingleTopForResult(LoginActivity.class,false,997);
    }

    @OnClick(R.id.commit)
    public void onViewClicked() {
        // A message shorter than 10 characters (for example 9) refocuses the box and shows the
        // hint toast instead of sending.
        if (mEdt.length() < 10) {
            ResUtils.focusInput(mEdt);
            ResUtils.showToast(R.string.feed_back_edt_hint);
            return;
        }
        // No request of either kind is made while the network is unavailable.
        if (ResUtils.isNetworkUnavailable()) return;
        // This path posts the feedback without showing the loading dialog first.
        if (null == imagePaths || imagePaths.size() <= 0) {
            imagePath = null;
            submitFeedback();
        } else {
            showDialog();
            HashMap<String, RequestBody> params = new HashMap<>();
            for (int i = 0; i < imagePaths.size(); i++) {
                File photo = new File(imagePaths.get(i));
                // Each photo file becomes one multipart/form-data body.
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), photo);
                // Each map key smuggles a filename into the part header. For a.jpg the key reads
                // file"; filename="a.jpg, so every part is named "file". An image whose file name
                // is already used gets its index as a prefix, so each image keeps its own key.
                String body_key = "file\"; filename=\"" + photo.getName();
                if (params.containsKey(body_key)) {
                    body_key = "file\"; filename=\"" + i + "_" + photo.getName();
                }
                params.put(body_key, body);
            }

            // The uploader singleton is initialised before its service is used. The upload then
            // runs asynchronously with the user token and the part map.
            FileUploader uploader = FileUploader.getInstance();
            uploader.init();
            uploader.apiService.uploadFiles(UserUtils.getToken(),
                    "api/ossUpload/files",
                    params)
                    .enqueue(new HelpFeedbackCallback(this));
        }
    }

    /**
     * Handles image-strip actions posted on the event bus and delivered on the main thread. Type 1
     * opens the photo-source sheet, 2 opens a full view of the tapped photo, and 3 removes that
     * photo; other types are ignored.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCameraEvent(CameraEventBean event) {
        switch (event.type) {
            case 1:
                final Dialog dialog = new Dialog(this, R.style.dialogThemeStyle);
                dialog.setContentView(View.inflate(this, R.layout.dialog_photo_filter, null));
                Window dialogWindow = dialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
                    dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
                    // On tablets the bottom sheet is 500dp wide; on phones it spans the full
                    // width.
                    if (ResUtils.isTablet()) {
                        dialogWindow.setLayout(DpUtils.dp2px(this, 500.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
                    } else {
                        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                }
                // The first option is hidden when no camera is available.
                if (AppStateUtils.isCameraAvailable()) {
                    dialog.findViewById(R.id.ll_filter1).setVisibility(View.VISIBLE);
                } else {
                    dialog.findViewById(R.id.ll_filter1).setVisibility(View.GONE);
                }
                dialog.show();
                dialog.findViewById(R.id.dialog_cancel).setOnClickListener(new ClickDispatcher(1, dialog));
                dialog.findViewById(R.id.ll_filter1).setOnClickListener(new ClickDispatcher2(0, this, dialog));
                dialog.findViewById(R.id.ll_filter2).setOnClickListener(new FilterTwoClickListener(0, this, dialog));
                break;
            case 2:
                Intent intent4 = new Intent(currentActivity, ZoomViewActivity.class);
                // event.position indexes imagePaths, so it must match the photo's current place in
                // the list.
                intent4.putExtra("linkurl_extra", imagePaths.get(event.position));
                startActivity(intent4);
                break;
            case 3:
                // Removes by index and then refreshes the strip. The label drops accordingly, for
                // example from 3/4 to 2/4.
                imagePaths.remove(event.position);
                imageAdapter.list = imagePaths;
                imageAdapter.notifyDataSetChanged();
                mImgNum.setText(imagePaths.size() + "/4");
                break;
            default:
        }
    }

}
