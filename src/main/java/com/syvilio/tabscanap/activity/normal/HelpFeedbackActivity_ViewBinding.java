/*
 * Binds each annotated view field of HelpFeedbackActivity to its view inside the given root, and
 * wires the commit and log-in buttons to their handler methods. For each id, findRequiredView
 * looks it up and castView checks its type; the quoted field or method name is the text reported
 * when a view is missing or has the wrong type.
 */
package com.syvilio.tabscanap.activity.normal;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.syvilio.tabscanap.widget.hardcustom.HorizontalListView;
import com.syvilio.tabscanobdpro.R;

/**
 * All binding happens in the constructor; unbind has an empty body, so the target's fields keep
 * their views after it is called.
 */
public class HelpFeedbackActivity_ViewBinding implements Unbinder {


    @UiThread
    public HelpFeedbackActivity_ViewBinding(final HelpFeedbackActivity target, View source) {
        // Each field is assigned in turn, so a missing id stops the binding before the fields that
        // follow it are set.
        target.mHorizontalListView =
                Utils.castView(Utils.findRequiredView(source, R.id.HorizontalListView, "field 'mHorizontalListView'"), R.id.HorizontalListView, "field 'mHorizontalListView'", HorizontalListView.class);
        target.mRadio1 =
                Utils.castView(Utils.findRequiredView(source, R.id.radio1, "field 'mRadio1'"), R.id.radio1, "field 'mRadio1'", RadioButton.class);
        target.mRadio2 =
                Utils.castView(Utils.findRequiredView(source, R.id.radio2, "field 'mRadio2'"), R.id.radio2, "field 'mRadio2'", RadioButton.class);
        target.mRadio3 =
                Utils.castView(Utils.findRequiredView(source, R.id.radio3, "field 'mRadio3'"), R.id.radio3, "field 'mRadio3'", RadioButton.class);
        target.mEdt =
                Utils.castView(Utils.findRequiredView(source, R.id.edt, "field 'mEdt'"), R.id.edt, "field 'mEdt'", EditText.class);
        target.mTextNum =
                Utils.castView(Utils.findRequiredView(source, R.id.text_num, "field 'mTextNum'"), R.id.text_num, "field 'mTextNum'", TextView.class);
        target.mImgNum =
                Utils.castView(Utils.findRequiredView(source, R.id.img_num, "field 'mImgNum'"), R.id.img_num, "field 'mImgNum'", TextView.class);
        target.mScrollview =
                Utils.castView(Utils.findRequiredView(source, R.id.feed_back_scrollview, "field 'mScrollview'"), R.id.feed_back_scrollview, "field 'mScrollview'", ScrollView.class);
        target.mGoLoginRootView =
                Utils.castView(Utils.findRequiredView(source, R.id.go_login_root_view, "field 'mGoLoginRootView'"), R.id.go_login_root_view, "field 'mGoLoginRootView'", LinearLayout.class);
        // The commit view forwards clicks to onViewClicked and the go_login_btn view to
        // onLoginClicked; either view missing stops the binding.
        Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        target.onViewClicked();
                    }
                });
        Utils.findRequiredView(source, R.id.go_login_btn, "method 'onLoginClicked'")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        target.onLoginClicked();
                    }
                });
    }

    @Override
    public void unbind() {
    }
}
