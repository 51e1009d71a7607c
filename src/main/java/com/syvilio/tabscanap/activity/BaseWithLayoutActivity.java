package com.syvilio.tabscanap.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;

import com.syvilio.tabscanap.bean.event.CdispEvent;

/**
 * Base of the pro screens. A screen hands over its content view and sets up its bars, views,
 * data and listeners in hooks; each hook is known under the names the screens use for it.
 */
public abstract class BaseWithLayoutActivity extends BaseActivity {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public View createContentView() {
        return null;
    }

    public View createView() {
        return null;
    }

    public View inflateContentView() {
        return null;
    }

    @Override
    public View getContentView() {
        View view = createContentView();
        if (view == null) {
            view = createView();
        }
        if (view == null) {
            view = inflateContentView();
        }
        return view;
    }

    public void setupNavigation() {
    }

    public void setupNavBar() {
    }

    public void showLoadingDialog() {
    }

    @Override
    public void initTopViews() {
        bindHeader();
        setupNavigation();
        setupNavBar();
        showLoadingDialog();
    }

    @Override
    public void initViews() {
        setupViews();
    }

    public void initData() {
    }

    public void bindListeners() {
    }

    public void setupListeners() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        bindListeners();
        setupListeners();
    }

    public void onCdispEvent(CdispEvent event) {
    }

    public final void hideLoading() {
        dismissDialog();
    }

    public final void launchActivity(Class target, boolean finish) {
        openActivityThenFinish(target, finish);
    }

    public final void openActivityAndFinish(Class target, boolean finish) {
        openActivityThenFinish(target, finish);
    }

    public android.app.ProgressDialog progressDialog;

    /** Shows a download's progress, 0 to 100, with a message. */
    public void showProgress(int progress, String message) {
        if (progressDialog == null) {
            progressDialog = new android.app.ProgressDialog(this);
            progressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMax(100);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        progressDialog.setProgress(progress);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public final void showLoading() {
        showDialog();
    }

    public final void openPage(Class<?> target) {
        openActivity(target);
    }

    public final void goActivity(Class<?> target) {
        openActivity(target);
    }

    public final void jumpActivity(Class<?> target, boolean finish) {
        openActivityThenFinish(target, finish);
    }

    /** Opens the page inside the app (WebViewActivity), with the title and url as its extras. */
    public final void openWebPage(String title, String url) {
        android.content.Intent intent = new android.content.Intent(this, com.syvilio.tabscanap.activity.normal.WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /** Hides the soft keyboard of this screen. */
    public final void hideKeyboard() {
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(this);
    }

    /** Besides the VCI, watches the engine's pages: each goes to onCdispEvent and opens its screen. */
    @Override
    public void observeVci() {
        super.observeVci();
        com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel.getInstance().getCdispLiveData()
                .observe(this, new app.click.CdispObserver(0, this));
    }

    public final void launchActivity(Class target) {
        openActivity(target);
    }

    /** Shows the message in a dialog with the title (none when null) and an OK button. */
    public final void showTip(String title, String message) {
        new android.app.AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void setupViews() {
    }

    /** The screen's title bar, kept clear of the status bar; none by default. */
    public View getTitleBarView() {
        return null;
    }

    public void bindHeader() {
        View bar = getTitleBarView();
        if (bar != null) {
            setHeaderView(bar);
        }
    }

    /** Keeps the header below the status bar. */
    public final void setHeaderView(View header) {
        com.gyf.immersionbar.ImmersionBar.with(this).titleBar(header).init();
    }

    /** Shows the loading dialog with the message. */
    public final void showLoading(String message) {
        dismissDialog();
        dialog = new app.dialog.LoadingDialog(this, message);
        dialog.show();
    }

    /** Opens the target once, however often it is asked for while this screen is closing. */
    public final void finishWithCheck(Class<?> target, boolean finish) {
        if (!isFinishing()) {
            openActivityThenFinish(target, finish);
        }
    }

    /** Full screen that stays lit, for the screens watched while driving. */
    public void initWindow() {
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
