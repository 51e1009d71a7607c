package com.syvilio.tabscanap.activity.normal;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.syvilio.tabscanobdpro.R;

/**
 * Looks up LoginActivity's views in source, stores them on the target and attaches click listeners
 * that hold the target.
 */
public class LoginActivity_ViewBinding implements Unbinder {

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    View view;
    // The looked-up view is kept in view, so the listener goes on the same instance that was
    // stored in the field.
    target.registerTxt = e.c_2.b(
        view = e.c_2.c(source, R.id.register_txt, "field 'registerTxt' and method 'onBackClick'"), R.id.register_txt, "field 'registerTxt'", TextView.class);
    view.setOnClickListener(new LoginActivity_ViewBinding$RegisterClickListener(target));
    target.user_rl = e.c_2.b(
        e.c_2.c(source, R.id.user_rl, "field 'user_rl'"), R.id.user_rl, "field 'user_rl'", RelativeLayout.class);
    target.forgetTxt = e.c_2.b(
        view = e.c_2.c(source, R.id.forget_txt, "field 'forgetTxt' and method 'onBackClick'"), R.id.forget_txt, "field 'forgetTxt'", TextView.class);
    view.setOnClickListener(new LoginActivity_ViewBinding$ForgetClickListener(target));
    target.loginShowPwd = e.c_2.b(
        e.c_2.c(source, R.id.login_show_pwd, "field 'loginShowPwd'"), R.id.login_show_pwd, "field 'loginShowPwd'", ImageView.class);
    target.loginShowMore = e.c_2.b(
        view = e.c_2.c(source, R.id.login_show_more, "field 'loginShowMore' and method 'onShowMoreClick'"), R.id.login_show_more, "field 'loginShowMore'", ImageView.class);
    view.setOnClickListener(new LoginActivity_ViewBinding$ShowMoreClickListener(target));
    target.loginUserEdt = e.c_2.b(
        e.c_2.c(source, R.id.login_user_edt, "field 'loginUserEdt'"), R.id.login_user_edt, "field 'loginUserEdt'", EditText.class);
    target.loginPwdEdt = e.c_2.b(
        e.c_2.c(source, R.id.login_pwd_edt, "field 'loginPwdEdt'"), R.id.login_pwd_edt, "field 'loginPwdEdt'", EditText.class);
    target.loginDelUserImg = e.c_2.b(
        e.c_2.c(source, R.id.login_del_user_img, "field 'loginDelUserImg'"), R.id.login_del_user_img, "field 'loginDelUserImg'", ImageView.class);
    target.mBotBgView = e.c_2.b(
        e.c_2.c(source, R.id.bot_bg_view, "field 'mBotBgView'"), R.id.bot_bg_view, "field 'mBotBgView'", ImageView.class);
    // The two line views are stored as plain View, with no class check.
    target.mEdtLineView1 = e.c_2.c(source, R.id.edt_line_view1, "field 'mEdtLineView1'");
    target.mEdtLineView2 = e.c_2.c(source, R.id.edt_line_view2, "field 'mEdtLineView2'");
    target.mCbRememberMe = e.c_2.b(
        e.c_2.c(source, R.id.cb_remember_me, "field 'mCbRememberMe'"), R.id.cb_remember_me, "field 'mCbRememberMe'", CheckBox.class);
    target.mLoginTv = e.c_2.b(
        e.c_2.c(source, R.id.login_tv, "field 'mLoginTv'"), R.id.login_tv, "field 'mLoginTv'", TextView.class);
    // login_btn and top_back only get listeners and are never stored on the target.
    e.c_2.c(source, R.id.login_btn, "method 'onBackClick'").setOnClickListener(new LoginActivity_ViewBinding$LoginClickListener(target));
    e.c_2.c(source, R.id.top_back, "method 'onBackClick'").setOnClickListener(new LoginActivity_ViewBinding$BackClickListener(target));
  }

}
