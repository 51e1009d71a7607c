/*
 * Shows the signed-in user's profile and lets them change avatar, nickname or password, or sign
 * out. setupViews picks the layout by login state, fills it from the user cached by UserUtils,
 * then asks the server for api/account through UserInfoCallback. Every tap goes through opClick,
 * which sends a signed-out user to login first. A new avatar arrives from the base class as a
 * local path in onMediaSelected and is uploaded as multipart. updateHeadImage stores a file name
 * on the cached user, saves it and posts it to api/updateUserHead. Coming back from the nickname
 * screen under request code 987 reloads the views.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syvilio.tabscanap.activity.obdgopro.ProFindPwdActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProNickNameChangeActivity;
import com.syvilio.tabscanap.bean.net.User;
import com.syvilio.tabscanap.util.DpUtils;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanap.util.VersionUtils;
import com.syvilio.tabscanap.util.AppStateUtils;
import com.syvilio.tabscanobdpro.R;
import com.xiaomi.push.BackendApi;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import callback.FilterTwoClickListener;
import app.click.ClickDispatcher;
import app.coding2.ActivityNavigator;
import app.coding2.EobdLauncher;
import app.data2.OrderListRepository;
import app.data2.PurchaseRecordPresenter;
import app.listener.CameraPermissionClickListener;
import app.listener.DismissClickListener;
import app.listener.GalleryPickClickListener;
import app.listener.PersonalInfoRetrofitCallback;
import app.listener.UserInfoCallback;
import app.listener.UserAvatarCallback;
import request.ApiRequest;
import network.FileUploader;
import dialog.BaseDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds on A1SelectActivity, which runs the camera and gallery result flow and hands the chosen
 * file's path to onMediaSelected.
 */
public class A1PersonalActivity extends A1SelectActivity {


    @BindView(R.id.islogin1)
    LinearLayout islogin1;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.phone_layout)
    LinearLayout phoneLay;
    @BindView(R.id.islogin)
    LinearLayout isLogin;
    @BindView(R.id.header_iv)
    ImageView imgIv;
    @BindView(R.id.logout_tv)
    TextView logoutTv;
    @BindView(R.id.mail_layout)
    LinearLayout mailLay;
    @BindView(R.id.view_line)
    View line;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.nickname)
    TextView nicknameTv;
    @BindView(R.id.mail_tv)
    TextView mailTv;

    /**
     * Copy of the stored user taken in setupViews; it stays null while signed out, and
     * updateHeadImage reads it, so a signed-in setupViews must have run first.
     */
    public User user;
    /**
     * Built on the first sign-out tap, reused afterwards and dismissed in onDestroy.
     */
    public BaseDialog logoutDialog;

    /**
     * Writes the new image name to the cached user and saves it locally before the request goes
     * out with the user's id and that name. The request carries a loading dialog, and
     * UserAvatarCallback gets the activity for the reply.
     */
    public static void updateHeadImage(A1PersonalActivity activity, final String fileName) {

        activity.user.setImageUrl(fileName);
        UserUtils.saveUser(activity.user);
        Map data = new HashMap();
        data.put("id", activity.user.getId());
        data.put("imageUrl", fileName);
        ApiRequest request = BackendApi.get("api/updateUserHead", data, User.class, new UserAvatarCallback(activity));
        request.loadingDialog = ResUtils.showLoading(ResUtils.getString(R.string.changes));
        request.execute();
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 987 is the code used to open the nickname screen; whatever the result code, the views
        // and user data are reloaded. Codes 991, 986, 992 and 997 are handled by the superclass
        // call above.
        if (requestCode == 987) {
            setupViews();

        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed would stay tied to a window that
        // no longer exists.
        if (logoutDialog != null)
            logoutDialog.dismiss();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_a1_personal;
    }

    @Override
    public final void setupViews() {
        headerRoot.setBackgroundResource(R.color.transparent);
        // Clicks on the settings icon go to ClickDispatcher with code 4 and this activity.
        setRightIcon(R.drawable.ic_a1_top_setting, new ClickDispatcher(4, this));


        if (UserUtils.isLoggedIn()) {
            isLogin.setVisibility(View.VISIBLE);
            islogin1.setVisibility(View.VISIBLE);

            logoutTv.setText(ResUtils.getString(R.string.tabscan_setting_signout));
            logoutTv.setTextColor(ResUtils.getColor(R.color.a1_red));
            this.user = UserUtils.getUser();
            // Cached data is shown at once only if it has a login name; the account request below
            // runs either way to refresh it.
            if (user != null && user.getLogin() != null) {
                showUserInfo();
            }
            BackendApi.get("api/account", new HashMap<>(), User.class, new UserInfoCallback(this)).execute();
        } else {
            // Signed out, the profile rows are hidden and the sign-out button becomes a login
            // prompt in the main colour, which opClick routes to login.
            isLogin.setVisibility(View.GONE);
            islogin1.setVisibility(View.GONE);
            logoutTv.setText(ResUtils.getString(R.string.support_to_login));
            logoutTv.setTextColor(ResUtils.getColor(R.color.a1_main));
        }
    }

    @OnClick
    public void opClick(View view) {
        // Any tap while signed out leads to login, including a tap on the sign-out button, which
        // then reads as a login prompt. When navigateToLoginIfNeeded returns true, this class is
        // recorded as the screen to come back to; otherwise the login screen opens directly.
        if (!UserUtils.isLoggedIn()) {
            if (ActivityNavigator.navigateToLoginIfNeeded()) {
                VersionUtils.loginTarget = A1PersonalActivity.class;
            } else {
                openLogin(A1PersonalActivity.class, false);
            }
            return;
        }
        switch (view.getId()) {
            case R.id.img_tv:
            case R.id.head_lay:

                // Avatar source picker, pinned to the bottom of the screen with the menu
                // animation.
                Dialog dialog = new Dialog(this, R.style.dialogThemeStyle);
                dialog.setContentView(View.inflate(this, R.layout.dialog_a1_photo_filter, null));
                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.main_menu_animStyle);

                // Tablets get a sheet 500 dp wide; -2 is WRAP_CONTENT for the height, matching the
                // phone branch.
                if (ResUtils.isTablet()) window.setLayout(DpUtils.dpToPx(this, 500.0F), -2);
                else window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // The camera row shows only when AppStateUtils reports the filter as enabled, and
                // ll_filter0 is hidden in every case.
                if (!AppStateUtils.isFilterEnabled()) dialog.findViewById(R.id.ll_filter1).setVisibility(View.GONE);
                else dialog.findViewById(R.id.ll_filter1).setVisibility(View.VISIBLE);

                dialog.findViewById(R.id.ll_filter0).setVisibility(View.GONE);


                dialog.show();

                // Listeners are set after show(). The content view was set before that, so
                // findViewById already resolves. The camera and gallery rows pass this activity
                // and the dialog to their listeners.
                dialog.findViewById(R.id.dialog_cancel).setOnClickListener(new DismissClickListener(dialog));
                dialog.findViewById(R.id.ll_filter1).setOnClickListener(new CameraPermissionClickListener(this, dialog));

                dialog.findViewById(R.id.ll_filter0).setOnClickListener(new FilterTwoClickListener(1, this, dialog));

                dialog.findViewById(R.id.ll_filter2).setOnClickListener(new GalleryPickClickListener(this, dialog));

                break;

            case R.id.name_layout:
                Intent intent = new Intent(this, ProNickNameChangeActivity.class);
                // SINGLE_TOP keeps a second copy from stacking if that screen is already on top;
                // its 987 result is matched in onActivityResult.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 987);
                break;


            case R.id.pw_tv:
                openActivity(ProFindPwdActivity.class);
                break;
            case R.id.logout_tv:
                // The dialog is reset and fully set up again as a two-button prompt on every tap,
                // so nothing from an earlier use carries over.
                if (logoutDialog == null) logoutDialog = new BaseDialog(A1PersonalActivity.this);
                logoutDialog.reset();
                logoutDialog.setMessage(ResUtils.getString(R.string.logout_hint));
                String cancelText = ResUtils.getString(R.string.cancel);
                int cancelColor = ResUtils.getColor(R.color.color_blue14);
                logoutDialog.twoButtonLayout.setVisibility(View.VISIBLE);
                logoutDialog.oneButtonLayout.setVisibility(View.GONE);
                logoutDialog.cancelTv.setText(cancelText);
                logoutDialog.cancelTv.setTextColor(cancelColor);
                // No action is attached to the cancel button.
                logoutDialog.cancelCallback = null;
                String confirmText = ResUtils.getString(R.string.define);
                int confirmColor = ResUtils.getColor(R.color.color_grey6);
                // On confirm, any waiting diagnosis is resumed and the login flag and token are
                // cleared. The cached purchased goods ids and order records are emptied, then this
                // screen closes.
                BaseDialog.ConfirmCallback confirmCallback = new BaseDialog.ConfirmCallback() {
                    @Override
                    public final void onConfirm() {
                        EobdLauncher.resumeWaitingDiagnosis();
                        UserUtils.setLoggedIn(false);
                        UserUtils.setToken("");
                        PurchaseRecordPresenter.INSTANCE.purchasedGoodsIds.clear();
                        OrderListRepository.instance.records.clear();
                        A1PersonalActivity.this.finish();
                    }
                };
                logoutDialog.twoButtonLayout.setVisibility(View.VISIBLE);
                logoutDialog.oneButtonLayout.setVisibility(View.GONE);
                logoutDialog.confirmTv.setText(confirmText);
                logoutDialog.confirmTv.setTextColor(confirmColor);
                logoutDialog.confirmCallback = confirmCallback;
                logoutDialog.show();

                break;
            default:
                break;
        }
    }

    /**
     * When a new intent reaches the existing instance, setupViews runs again so the login state
     * and user data are read afresh.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setupViews();
    }

    public final void showUserInfo() {

        if (user != null) {
            // The header name falls back to the login: a nickname of "" with login "abc" shows
            // "abc", while nameTv shows the nickname as it is.
            nicknameTv.setText(TextUtils.isEmpty(user.getNickName()) ? user.getLogin() : user.getNickName());
            nameTv.setText(user.getNickName());
            mailTv.setText(user.getEmail());
            // Rows hide only for null; an empty string keeps the row visible and blank. The
            // divider shows only when both phone and email are present.
            mailLay.setVisibility(user.getEmail() != null ? View.VISIBLE : View.GONE);
            phoneTv.setText(user.getPhone());
            phoneLay.setVisibility(user.getPhone() != null ? View.VISIBLE : View.GONE);
            line.setVisibility(user.getPhone() != null && user.getEmail() != null ? View.VISIBLE : View.GONE);

            // With no image url the ImageView keeps whatever it had; otherwise Glide loads it,
            // with the default profile drawable as placeholder and on error.
            if (!TextUtils.isEmpty(user.getImageUrl()))
                Glide.with(this)
                        .load(user.getImageUrl())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.drawable.ic_al_personal_profile_default)
                        .error(R.drawable.ic_al_personal_profile_default)
                        .into(imgIv);
        }

    }

    /**
     * Receives the chosen media path and ignores a null or empty one. The file goes to
     * api/ossUpload/files with the user's token, and PersonalInfoRetrofitCallback gets the bare
     * file name.
     */
    @Override
    public final void onMediaSelected(String fileName) {
        if (!TextUtils.isEmpty(fileName)) {
            showLoading();

            HashMap<String, RequestBody> params = new HashMap<>();
            File file = new File(fileName);
            // Bare file name: /storage/x/IMG_1.jpg gives IMG_1.jpg, so the key below reads file";
            // filename="IMG_1.jpg.
            final String sFileName = file.getName();
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // the part name also carries the file name of the multipart body
            params.put("file\"; filename=\"" + sFileName, requestBody);

            FileUploader uploader = FileUploader.getInstance();
            uploader.init();
            uploader.apiService.upload(UserUtils.getToken(), "api/ossUpload/files", params).enqueue(new PersonalInfoRetrofitCallback(this, sFileName));
        }
    }
}
