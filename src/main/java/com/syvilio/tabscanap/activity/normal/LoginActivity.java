/*
 * Login screen that checks the user name and password, sends them through the shared LoginManager
 * and, on success, records the session and opens a follow-up screen chosen by the login_extra
 * intent value. initViews prepares the field helpers, a guide overlay on the login button and the
 * list of remembered user names read from the database; the same list backs the drop-down opened
 * by the more button. The activity registers as a LoginManager listener in initViews and
 * unregisters in onDestroy. It also reacts to user-pick, user-delete and registration events from
 * the event bus.
 */
package com.syvilio.tabscanap.activity.normal;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.syvilio.tabscanap.activity.BaseActivity;
import com.syvilio.tabscanap.activity.custom.AutoDiagActivity;
import com.syvilio.tabscanap.bean.event.LoginEventBean;
import com.syvilio.tabscanap.bean.event.RegistSucessEventBean;
import com.syvilio.tabscanap.database.LoginMore;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.util.DatabaseHelper;
import com.syvilio.tabscanap.util.PayUtils;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;

import app.common.util.CommonUtils;

import app.callback.LoginStateListener;
import app.callback.LoginTokenListener;

import app.coding2.EobdLauncher;

import app.data2.LoginManager;

import java.util.ArrayList;
import java.util.List;

import adapter.UserListAdapter;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import contract.LoginContract;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity implements LoginContract {

    /**
     * Remembered user names, one per stored LoginMore row. Removing an entry here goes together
     * with deleting its row.
     */
    public ArrayList savedUsers = new ArrayList<>();
    /**
     * A value of 1 blocks the back key. A value of 2 sends a successful login to VciActivity when
     * JNIConstant.VciStatus is not 1.
     */
    public int loginStatus = 0;

    @BindView(R.id.user_rl)
    RelativeLayout user_rl;
    @BindView(R.id.login_user_edt)
    EditText loginUserEdt;
    @BindView(R.id.login_del_user_img)
    ImageView loginDelUserImg;
    @BindView(R.id.login_show_more)
    ImageView loginShowMore;
    @BindView(R.id.login_pwd_edt)
    EditText loginPwdEdt;
    @BindView(R.id.login_show_pwd)
    ImageView loginShowPwd;
    @BindView(R.id.forget_txt)
    TextView forgetTxt;
    @BindView(R.id.login_tv)
    TextView mLoginTv;
    @BindView(R.id.register_txt)
    TextView registerTxt;
    @BindView(R.id.edt_line_view1)
    View mEdtLineView1;
    @BindView(R.id.edt_line_view2)
    View mEdtLineView2;
    @BindView(R.id.bot_bg_view)
    ImageView mBotBgView;
    @BindView(R.id.cb_remember_me)
    CheckBox mCbRememberMe;
    public PopupWindow morePopup;
    public View morePopView;
    /**
     * Read from the login_extra extra, or -1 when that extra is absent. It selects the screen
     * opened after a successful login.
     */
    public int loginExtra;
    public com.app.hubert.guide.core.a_2 guideHelper;
    /**
     * A new adapter is created each time the drop-down opens, so this field is null before the
     * first opening.
     */
    public UserListAdapter userAdapter;


    @Override
    public final int getLayoutId() {
        return R.layout.act_login;
    }

    @Override
    public final void initViews() {
        ResUtils.applyTitleStyle(getWindow().getDecorView().findViewById(R.id.login_title));

        CharSequence forgetpwdBuilder = new SpanUtils()
                .append(getString(R.string.forgetPwd))
                .setUnderline()
                .create();
        forgetTxt.setText(forgetpwdBuilder);
        //深浅色渐变
        AlphaAnimation alphaIn = new AlphaAnimation(0.0F, 1.0F);
        alphaIn.setDuration(600L);
        alphaIn.setFillAfter(true);
        AlphaAnimation alphaOut = new AlphaAnimation(1.0F, 0.0F);
        alphaOut.setDuration(600L);
        alphaOut.setFillAfter(true);
        boolean isCn = UserUtils.isChinese();
        // Both branches build the same overlay on mLoginTv with the same layouts, listeners and
        // fades. The tablet branch passes null as the last argument; the other branch passes a
        // y.e_2 built from the hint layout and minus half the screen width, for example -540 on a
        // 1080-pixel-wide screen.
        if (ResUtils.isTablet()) {
            v.a_2 builder = new v.a_2(latestActivity);
            builder.b = "listener";
            y.a_2 controller = new y.a_2();
            controller.a(mLoginTv, 3, 0, 0, null);
            controller.b = false;
            controller.c = isCn ? R.layout.view_guide_simple_cn : R.layout.view_guide_simple_en;
            controller.d = new int[]{R.id.i_know};
            controller.e = new LoginTokenListener(this);
            controller.f = alphaIn;
            controller.g = alphaOut;
            builder.e.add(controller);
            builder.d = new LoginStateListener(this);
            guideHelper = builder.a();
        } else {
            v.a_2 pad_builder = new v.a_2(latestActivity);
            pad_builder.b = "listener";
            y.a_2 pad_controller = new y.a_2();
            pad_controller.a(mLoginTv, 3, 0, 0,
                    new y.e_2(isCn ? R.layout.view_guide_hint_cn : R.layout.view_guide_hint_en, -ScreenUtils.getScreenWidth()/2));
            pad_controller.b = false;
            pad_controller.c = isCn ? R.layout.view_guide_simple_cn : R.layout.view_guide_simple_en;
            pad_controller.d = new int[]{R.id.i_know};
            pad_controller.e = new LoginTokenListener(this);
            pad_controller.f = alphaIn;
            pad_controller.g = alphaOut;
            pad_builder.e.add(pad_controller);
            pad_builder.d = new LoginStateListener(this);
            guideHelper = pad_builder.a();
        }
        ResUtils.bindClearButton(loginDelUserImg, loginUserEdt);
        ResUtils.bindPasswordToggle(loginShowPwd, loginPwdEdt);
        ResUtils.bindFocusLine(loginUserEdt, mEdtLineView1);
        ResUtils.bindFocusLine(loginPwdEdt, mEdtLineView2);



        morePopView = View.inflate(this, R.layout.show_more_pop, null);
        // Each stored LoginMore row adds one name. With no rows the list stays empty, and the more
        // button then does nothing.
        final List<LoginMore> userList = DatabaseHelper.getSession()
                .getLoginMoreDao()
                .queryBuilder()
                .list();
        savedUsers = new ArrayList<>();
        if (null != userList && userList.size() > 0) {
            for (LoginMore more : userList) {
                savedUsers.add(more.getUserName());
            }
        }
        loginExtra = getIntent().getIntExtra("login_extra", -1);
        // Registered here and removed in onDestroy, so LoginManager's result callbacks reach only
        // a live screen.
        LoginManager.getInstance().addListener(this);

    }

    @Override
    public final void initTopViews() {
        // Below API 23, unless either check is true, the dark font gets a 0.2 alpha; otherwise none.
        float darkAlpha = !OSUtils.isMIUI6Later() && !OSUtils.isFlymeOS4Later() && Build.VERSION.SDK_INT < 23 ? 0.2F : 0.0F;
        // hides the bottom background while the soft keyboard is shown
        ImmersionBar.with(this).titleBar(R.id.top_view).statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, darkAlpha).keyboardEnable(true)
                .setOnKeyboardListener((keyboardShown, height) -> mBotBgView.setVisibility(keyboardShown ? View.GONE : View.VISIBLE))
                .init();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.forget_txt, R.id.login_btn, R.id.register_txt, R.id.top_back})
    public void onBackClick(View view) {
        switch (view.getId()) {
            case R.id.forget_txt:
                openActivityThenFinish(FindPwdActivity.class, false);
                break;
            case R.id.login_btn:
                // A click within 500 ms of the previous one is dropped, so one tap does not send
                // two logins.
                if (ResUtils.isFastClick(500L)) {
                    return;
                }
                // Both fields must be non-empty, with checkEmpty given the message for a blank
                // field. The password must have at least 6 characters, so 5 is refused with a
                // toast. The result arrives later through onLoginSuccess or onLoginError.
                if (!ResUtils.checkEmpty(ResUtils.getText(loginUserEdt), ResUtils.getResString(R.string.user_unwrite))
                        && !ResUtils.checkEmpty(ResUtils.getText(loginPwdEdt), ResUtils.getResString(R.string.pwd_unwrite))) {
                    if (ResUtils.getText(loginPwdEdt).length() < 6) {
                        ResUtils.showToast(R.string.pwdRegexError);
                        return;
                    }
                    if (ResUtils.isNetworkUnavailable()) {
                        return;
                    }
                    String loginName = ResUtils.getText(loginUserEdt);
                    String password = ResUtils.getText(loginPwdEdt);
                    LoginManager.getInstance().login(loginName, password);
                    break;
                }
                // Reached when either field is empty, so nothing is sent.
                return;
            case R.id.register_txt:
                openActivityThenFinish(RegisterActivity.class, false);
                break;
            case R.id.top_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onBackPressed() {
        // The back key is ignored while loginStatus is 1.
        if (loginStatus != 1) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        // The keyboard is hidden and the listener removed before the base teardown runs.
        ResUtils.hideKeyboard(latestActivity);
        LoginManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    /**
     * SETUSER fills the name field with the picked name, puts the cursor at its end and closes the
     * drop-down. Any other type removes the entry at bean.position from the list and deletes the
     * LoginMore row with that name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(LoginEventBean bean) {
        if (bean.beanType == LoginEventBean.Beantype.SETUSER) {
            loginUserEdt.setText(bean.name);
            loginUserEdt.setSelection(ResUtils.getText(loginUserEdt).length());
            morePopup.dismiss();
        } else {
            savedUsers.remove(bean.position);
            userAdapter.list = savedUsers;
            userAdapter.notifyDataSetChanged();
            DatabaseHelper.getSession().getLoginMoreDao().delete(new LoginMore(bean.name));
        }
    }

    @OnClick(R.id.login_show_more)
    public void onShowMoreClick() {
        // An empty list opens no drop-down.
        if (savedUsers.size() == 0) {
            return;
        }
        ResUtils.hideKeyboard(this);
        ((ListView) morePopView.findViewById(R.id.show_more_list)).setAdapter(userAdapter = new UserListAdapter(currentActivity, savedUsers));
        (morePopup = new PopupWindow(morePopView, user_rl.getWidth(), ResUtils.dp2px(200), true)).setTouchable(true);
        morePopup.setOutsideTouchable(true);
        morePopup.setBackgroundDrawable(new BitmapDrawable());
        morePopup.showAsDropDown(user_rl);
    }

    @Override
    public final void onLoginError(String message) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RegistSucessEventBean bean) {
        // After a registration, the new user name is filled in with the cursor at its end.
        loginUserEdt.setText(bean.user);
        loginUserEdt.setSelection(bean.user.length());
    }

    @Override
    public final void onLoginSuccess() {
        // With remember-me checked, insertOrReplace stores the name, so logging in again with the
        // same name does not add a second row.
        if (mCbRememberMe.isChecked()) {
            DatabaseHelper.getSession().getLoginMoreDao().insertOrReplace(new LoginMore(ResUtils.getText(loginUserEdt)));
        }
        UserUtils.setLogin(true);
        PayUtils.refresh();
        UserUtils.setUserName(ResUtils.getText(loginUserEdt));
        ResUtils.showToast(R.string.loginSuccess);

        // Branches are checked in this order: extra 2 opens OilQueryActivity; then loginStatus 2
        // with VciStatus not 1 opens VciActivity; then extras 3, 4 and 5. So extra 2 wins even
        // when loginStatus is 2.
        if (loginExtra == 2) {
            openActivity(OilQueryActivity.class);
        } else if (loginStatus == 2
                && JNIConstant.VciStatus != 1) {
            openActivity(VciActivity.class);
        } else if (loginExtra == 3) {
            openActivity(AutoDiagActivity.class);
        } else if (loginExtra == 4) {
            EobdLauncher.prepareEobd(1);
            CommonUtils.startDiagnosticIfNeeded();
        } else if (loginExtra == 5) {
            EobdLauncher.prepareEobd(5);
            CommonUtils.startDiagnosticIfNeeded();
        }
        // Runs in every branch, so the login screen always closes after a successful login.
        finish();
    }

}
