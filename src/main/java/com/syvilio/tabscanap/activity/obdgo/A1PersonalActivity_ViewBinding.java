/*
 * Binds the profile screen's views to the activity's fields and routes five clickable views to
 * opClick. The superclass constructor binds the shared base views first. findRequiredView fails
 * when an id is absent from the layout, and castView fails when the view has another type, so the
 * layout and the fields must stay in step. Each listener class only stores the activity and
 * forwards the click. DebouncingOnClickListener drops further clicks until its posted re-enable
 * has run on the main thread, so a double tap cannot open two screens or dialogs.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;

import com.syvilio.tabscanobdpro.R;

import butterknife.internal.Utils;

public class A1PersonalActivity_ViewBinding extends A1BaseActivity_ViewBinding {

    @UiThread
    public A1PersonalActivity_ViewBinding(A1PersonalActivity target, View source) {
        super(target, source);

        target.imgIv = Utils.castView(Utils.findRequiredView(source, R.id.header_iv, "field 'imgIv'"),
                R.id.header_iv, "field 'imgIv'", ImageView.class);
        target.nameTv = Utils.castView(Utils.findRequiredView(source, R.id.name_tv, "field 'nameTv'"),
                R.id.name_tv, "field 'nameTv'", TextView.class);
        target.mailTv = Utils.castView(Utils.findRequiredView(source, R.id.mail_tv, "field 'mailTv'"),
                R.id.mail_tv, "field 'mailTv'", TextView.class);
        target.phoneTv = Utils.castView(Utils.findRequiredView(source, R.id.phone_tv, "field 'phoneTv'"),
                R.id.phone_tv, "field 'phoneTv'", TextView.class);
        target.nicknameTv = Utils.castView(Utils.findRequiredView(source, R.id.nickname, "field 'nicknameTv'"),
                R.id.nickname, "field 'nicknameTv'", TextView.class);
        // logout_tv is both a field and a click source, so it is looked up once, cast for the
        // field, then given its listener.
        View view = Utils.findRequiredView(source, R.id.logout_tv, "field 'logoutTv' and method 'opClick'");

        target.logoutTv = Utils.castView(view, R.id.logout_tv, "field 'logoutTv'", TextView.class);
        view.setOnClickListener(new LogoutClickListener(target));

        target.isLogin = Utils.castView(Utils.findRequiredView(source, R.id.islogin, "field 'isLogin'"),
                R.id.islogin, "field 'isLogin'", LinearLayout.class);
        target.islogin1 = Utils.castView(
                Utils.findRequiredView(source, R.id.islogin1, "field 'islogin1'"),
                R.id.islogin1, "field 'islogin1'", LinearLayout.class);
        // Stored as a plain View, so no cast is needed.
        target.line = Utils.findRequiredView(source, R.id.view_line, "field 'line'");

        target.phoneLay = Utils.castView(
                Utils.findRequiredView(source, R.id.phone_layout, "field 'phoneLay'"),
                R.id.phone_layout, "field 'phoneLay'", LinearLayout.class);
        target.mailLay = Utils.castView(
                Utils.findRequiredView(source, R.id.mail_layout, "field 'mailLay'"),
                R.id.mail_layout, "field 'mailLay'", LinearLayout.class);
        // These four views are only click sources and are not kept on the activity. opClick tells
        // them apart by id, and img_tv and head_lay both open the avatar picker.
        Utils.findRequiredView(source, R.id.img_tv, "method 'opClick'").setOnClickListener(
                new ImageClickListener(target));
        Utils.findRequiredView(source, R.id.name_layout, "method 'opClick'").setOnClickListener(
                new NameClickListener(target));
        Utils.findRequiredView(source, R.id.pw_tv, "method 'opClick'").setOnClickListener(
                new PasswordClickListener(target));

        Utils.findRequiredView(source, R.id.head_lay, "method 'opClick'").setOnClickListener(
                new HeadClickListener(target));
    }

    /**
     * Forwards the clicked view to opClick, which decides from the login state what the sign-out
     * button does.
     */
    class LogoutClickListener extends DebouncingOnClickListener {
        final A1PersonalActivity target;

        LogoutClickListener(A1PersonalActivity target) {
            super();
            this.target = target;
        }

        @Override
        public void doClick(View source) {
            target.opClick(source);
        }
    }

    /**
     * Same forwarding for img_tv.
     */
    class ImageClickListener extends DebouncingOnClickListener {
        final A1PersonalActivity target;

        ImageClickListener(A1PersonalActivity target) {
            super();
            this.target = target;
        }

        @Override
        public void doClick(View source) {
            target.opClick(source);
        }
    }

    /**
     * Same forwarding for the nickname row, which opens the nickname screen with code 987.
     */
    class NameClickListener extends DebouncingOnClickListener {
        final A1PersonalActivity target;

        NameClickListener(A1PersonalActivity target) {
            super();
            this.target = target;
        }

        @Override
        public void doClick(View source) {
            target.opClick(source);
        }
    }

    /**
     * Same forwarding for pw_tv, which opens ProFindPwdActivity.
     */
    class PasswordClickListener extends DebouncingOnClickListener {
        final A1PersonalActivity target;

        PasswordClickListener(A1PersonalActivity target) {
            super();
            this.target = target;
        }

        @Override
        public void doClick(View source) {
            target.opClick(source);
        }
    }

    /**
     * Same forwarding for head_lay, which shares the avatar picker branch with img_tv.
     */
    class HeadClickListener extends DebouncingOnClickListener {
        final A1PersonalActivity target;

        HeadClickListener(A1PersonalActivity target) {
            super();
            this.target = target;
        }

        @Override
        public void doClick(View source) {
            target.opClick(source);
        }
    }
}
