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
}
