/*
 * Splash screen that hides the system bars and, once attached to a window, starts an app version
 * check and a garage refresh. It then reacts to the checker's three outcomes. A new version sets
 * apkName and shows a non-cancelable update dialog. A failed check or an up-to-date result posts
 * the next step after 1.5 seconds on the shared main-thread handler. On destroy, the activity
 * unregisters from the checker and clears every pending handler message.
 */
package com.syvilio.tabscanap.activity.tech;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import listener.AppVersionListener;

import com.blankj.utilcode.util.AppUtils;
import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.database.SoftwareProductVersion;
import com.syvilio.tabscanap.databinding.ActTechSplashBinding;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.VersionUtils;
import com.syvilio.tabscanobdpro.R;

import app.data2.AppVersionChecker;
import app.data2.GarageManager;

import dialog.UpdateDialog;

import app.listener.ItemActionListener;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class SplashActivity extends BaseWithLayoutActivity
        implements AppVersionListener {
    /**
     * Folder the update APK is saved to; AppDownloadCallback joins it with apkName to find the
     * file.
     */
    public final String downloadDir = androidx.constraintlayout.motion.widget.PathAndKeyStrings.storagePath(new StringBuilder(), "/Download/");

    public ActTechSplashBinding binding;

    /**
     * This handler is static so AppDownloadCallback can post on it too, and onDestroy's clear
     * cancels steps posted by either class.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public String apkName;
    public UpdateDialog updateDialog;

    @Override
    public final void setupNavigation() {
        ImmersionBar navigationHelper = ImmersionBar.with(this);
        navigationHelper.hideBar(BarHide.FLAG_HIDE_BAR);
        navigationHelper.init();
    }

    @Override
    public final View getContentView() {
        if (binding == null) {
            binding = ActTechSplashBinding.inflate(getLayoutInflater());
        }
        return binding.getRoot();
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        final AppVersionChecker instance = AppVersionChecker.InstanceHolder.instance;
        // Registering before calling checkLatestVersion means a result delivered during that call
        // still reaches this activity.
        instance.addListener(this);
        instance.checkLatestVersion();

        GarageManager.instance.refreshGarages(true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppVersionChecker.InstanceHolder.instance.removeListener(this);
        // Passing null removes every pending callback and message, so a delayed step cannot run
        // after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onNewVersion(SoftwareProductVersion pv) {
        // No separator is inserted, so an app named Scan at version 2.1 gives "Scan2.1.apk".
        apkName = AppUtils.getAppName() + pv.getVersionNo() + ".apk";

        // The dialog is built only for the first version reported; later calls reuse it with the
        // first pv.
        if (updateDialog == null) {
            updateDialog = new UpdateDialog(this, pv, new ItemActionListener(1, this, pv));
            updateDialog.setCancelable(false);
        }
        updateDialog.show();
    }

    @Override
    public final void onCheckFailed(String error) {
        handler.postDelayed(new androidx.activity.DelayedScreenStep(4, this), 1500L);
    }

    @Override
    public final void onAlreadyLatest(String error) {
        if (TextUtils.isEmpty(VersionUtils.parseMessage(error))) {
            ResUtils.getString(R.string.error_network_error);
        }

        handler.postDelayed(new androidx.activity.DelayedScreenStep(4, this), 1500L);
    }
}
