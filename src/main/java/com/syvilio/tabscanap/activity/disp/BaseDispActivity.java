package com.syvilio.tabscanap.activity.disp;

import android.app.Dialog;

import com.syvilio.tabscanap.activity.BaseActivity;

import app.dialog.LoadingDialog;

/**
 * Base of the screens the diagnosis engine's results are shown on: a title bar with a share
 * button, a progress dialog, and the screen's data filled in initData.
 */
public abstract class BaseDispActivity extends BaseActivity {
    public Dialog loadingDialog;

    public abstract void initData();

    @Override
    public final void initViews() {
        initData();
    }

    public final void setTitleBar(String title, boolean canSubscribe) {
        initTitleBar(title, canSubscribe);
    }

    public final void showRightMore() {
        setShareIcon();
    }

    public final void showLoadingDialog() {
        dismissLoadingDialog();
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    public final void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
