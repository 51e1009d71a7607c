package com.syvilio.tabscanap.activity.obdgo;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.bean.event.CdispEvent;

/**
 * Base of the A1 screens: a layout by id bound with ButterKnife, a header with a back button and a
 * title, and the engine's pages handed on as onDiagEvent.
 */
public abstract class A1BaseActivity extends BaseWithLayoutActivity {
    public ImageView headerLeft;
    public TextView titleTv;
    public ViewGroup headerR;

    /** The A1 screens set up their views in initView or setupViews. */
    @Override
    public void initViews() {
        initView();
        setupViews();
    }

    public void initView() {
    }

    public void setupViews() {
    }

    /** The header's back button. */
    public void headerLeft(View v) {
        onBackPressed();
    }

    public final void setTitleText(String title) {
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    public final void setTitleText(int resId) {
        setTitleText(getString(resId));
    }

    public final void setHeaderTitle(int resId) {
        setTitleText(resId);
    }

    /** Whether the header doubles as the title bar under the status bar. */
    public boolean useTitleBar() {
        return false;
    }

    @Override
    public void onCdispEvent(CdispEvent event) {
        super.onCdispEvent(event);
        onDiagEvent(event);
    }

    /** The engine shows a page: an A1 screen reads the one it shows. */
    public void onDiagEvent(CdispEvent event) {
    }

    public final void openActivity(Class target, boolean finish) {
        openActivityThenFinish(target, finish);
    }

    /** Opens the screen with the flag as its "flag" extra. */
    public final void openActivityWithExtra(Class target, Boolean flag) {
        Intent intent = new Intent(this, target);
        intent.putExtra("flag", flag);
        startActivity(intent);
    }

    public final void dismissLoading() {
        dismissDialog();
    }

    /** The header (layout_a1_header) and its left button, under the names the A1 screens use. */
    public View headerRoot;
    public View headerL;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        headerRoot = findViewById(com.syvilio.tabscanobdpro.R.id.top_views);
        headerL = findViewById(com.syvilio.tabscanobdpro.R.id.header_left);
    }

    public final void setTitleRes(int resId) {
        setTitleText(resId);
    }

    public final void setToolbarTitle(int resId) {
        setTitleText(resId);
    }

    /** The header's left button shows the image and takes the click. */
    public final void setHeaderLeftButton(int imageRes, View.OnClickListener listener) {
        if (headerLeft != null) {
            headerLeft.setImageResource(imageRes);
            headerLeft.setOnClickListener(listener);
        }
    }

    /** The header's right group shows the icon and takes the click. */
    public final void setRightIcon(int imageRes, View.OnClickListener listener) {
        if (headerR != null) {
            TextView right = headerR.findViewById(com.syvilio.tabscanobdpro.R.id.tv_header_right);
            right.setCompoundDrawablesWithIntrinsicBounds(imageRes, 0, 0, 0);
            headerR.setVisibility(View.VISIBLE);
            headerR.setOnClickListener(listener);
        }
    }

    /** Opens the login screen; after logging in the user lands on the target. */
    public final void openLogin(Class<?> target, boolean finish) {
        com.syvilio.tabscanap.util.VersionUtils.loginTarget = target;
        openActivityThenFinish(com.syvilio.tabscanap.activity.obdgopro.ProLoginActivity.class, finish);
    }

    public final void setAppTitle(int resId) {
        setTitleText(resId);
    }
}
