/*
 * Wires the login screen's layout into LoginActivity. Each required view is looked up in the
 * source view and cast to its widget type, and Butter Knife fails with the quoted field name if a
 * view is missing or of the wrong type. The found view is then stored in a LoginActivity field.
 * Four views (register, forget, login button and top back) send their clicks to onBackClick. The
 * show-more image calls onShowMoreClick.
 */
package com.syvilio.tabscanap.activity.normal;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvilio.tabscanobdpro.R;

public class LoginActivity_ViewBinding implements Unbinder {

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    // Holds the view just found so that a click listener can be attached to it after the cast
    // result has gone into the field.
    View view;
    target.registerTxt = Utils.castView(
        view = Utils.findRequiredView(source, R.id.register_txt, "field 'registerTxt' and method 'onBackClick'"), R.id.register_txt, "field 'registerTxt'", TextView.class);
    // The clicked view is passed on because several sources share onBackClick, and the View
    // argument is what tells them apart.
    view.setOnClickListener(v -> target.onBackClick(v));
    target.user_rl = Utils.castView(
        Utils.findRequiredView(source, R.id.user_rl, "field 'user_rl'"), R.id.user_rl, "field 'user_rl'", RelativeLayout.class);
    target.forgetTxt = Utils.castView(
        view = Utils.findRequiredView(source, R.id.forget_txt, "field 'forgetTxt' and method 'onBackClick'"), R.id.forget_txt, "field 'forgetTxt'", TextView.class);
    view.setOnClickListener(v -> target.onBackClick(v));
    target.loginShowPwd = Utils.castView(
        Utils.findRequiredView(source, R.id.login_show_pwd, "field 'loginShowPwd'"), R.id.login_show_pwd, "field 'loginShowPwd'", ImageView.class);
    target.loginShowMore = Utils.castView(
        view = Utils.findRequiredView(source, R.id.login_show_more, "field 'loginShowMore' and method 'onShowMoreClick'"), R.id.login_show_more, "field 'loginShowMore'", ImageView.class);
    // Unlike the other handlers, onShowMoreClick takes no argument, so the clicked view is
    // dropped.
    view.setOnClickListener(v -> target.onShowMoreClick());
    target.loginUserEdt = Utils.castView(
        Utils.findRequiredView(source, R.id.login_user_edt, "field 'loginUserEdt'"), R.id.login_user_edt, "field 'loginUserEdt'", EditText.class);
    target.loginPwdEdt = Utils.castView(
        Utils.findRequiredView(source, R.id.login_pwd_edt, "field 'loginPwdEdt'"), R.id.login_pwd_edt, "field 'loginPwdEdt'", EditText.class);
    target.loginDelUserImg = Utils.castView(
        Utils.findRequiredView(source, R.id.login_del_user_img, "field 'loginDelUserImg'"), R.id.login_del_user_img, "field 'loginDelUserImg'", ImageView.class);
    target.mBotBgView = Utils.castView(
        Utils.findRequiredView(source, R.id.bot_bg_view, "field 'mBotBgView'"), R.id.bot_bg_view, "field 'mBotBgView'", ImageView.class);
    // The two underline views are stored as plain View with no cast, so any view type in the
    // layout is accepted.
    target.mEdtLineView1 = Utils.findRequiredView(source, R.id.edt_line_view1, "field 'mEdtLineView1'");
    target.mEdtLineView2 = Utils.findRequiredView(source, R.id.edt_line_view2, "field 'mEdtLineView2'");
    target.mCbRememberMe = Utils.castView(
        Utils.findRequiredView(source, R.id.cb_remember_me, "field 'mCbRememberMe'"), R.id.cb_remember_me, "field 'mCbRememberMe'", CheckBox.class);
    target.mLoginTv = Utils.castView(
        Utils.findRequiredView(source, R.id.login_tv, "field 'mLoginTv'"), R.id.login_tv, "field 'mLoginTv'", TextView.class);
    // The login button and top back view get no field, only a listener, and they go to the same
    // onBackClick as register and forget.
    Utils.findRequiredView(source, R.id.login_btn, "method 'onBackClick'").setOnClickListener(v -> target.onBackClick(v));
    Utils.findRequiredView(source, R.id.top_back, "method 'onBackClick'").setOnClickListener(v -> target.onBackClick(v));
  }

    /**
     * Nothing is cleared, so LoginActivity's fields and listeners keep their view references after
     * unbind.
     */
    @Override
    public void unbind() {
    }
}
