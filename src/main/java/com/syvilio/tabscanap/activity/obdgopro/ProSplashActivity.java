/*
 * Splash screen that starts its checks once attached to a window: a background login from saved
 * credentials, a latest-version query and a garage refresh. Results come back through
 * AppVersionListener. When no update is needed or the check fails, it waits 1.5 seconds on the
 * shared main-thread handler and then runs ActivityCallback action 4. A new version opens a
 * non-cancellable update dialog, and its download reports to AppUpdateDownloadCallback. onDestroy
 * unregisters from the checker and clears every pending handler message.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.database.SoftwareProductVersion;
import com.syvilio.tabscanap.databinding.ActObdgoProSplashBinding;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanap.util.VersionUtils;
import com.syvilio.tabscanobdpro.R;

import app.callback.ActivityCallback;
import app.data2.AppVersionChecker;
import app.data2.GarageManager;
import dialog.UpdateDialog;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import listener.AppVersionListener;

public class ProSplashActivity extends BaseWithLayoutActivity implements AppVersionListener {
    /**
     * Static and bound to the main looper so AppUpdateDownloadCallback can post to it too;
     * onDestroy clears all its messages, which also drops a pending delayed action.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ActObdgoProSplashBinding binding;
    public UpdateDialog updateDialog;

    /**
     * Joined directly with apkFileName without a separator, so the trailing slash is needed; for
     * example ".../Download/" + "Scanner2.1.apk".
     */
    public final String downloadDir = androidx.constraintlayout.motion.widget.PathAndKeyStrings.storagePath(new StringBuilder(), "/Download/");
    public String apkFileName;

    @Override
    public final View createContentView() {
        if (null == binding) {
            binding = ActObdgoProSplashBinding.inflate(getLayoutInflater(), null, false);
        }
        return binding.getRoot();
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void setupNavigation() {
        ImmersionBar navigation = ImmersionBar.with(this);
        // 3: both bars (status 1 + navigation 2) hidden
        navigation.hideBar(BarHide.FLAG_HIDE_BAR);
        navigation.init();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Logs in only when not already logged in and both a saved username and password exist;
        // TokenLoginCallback then stores the token or clears the password.
        if (!UserUtils.isLoggedIn() && !TextUtils.isEmpty(UserUtils.getUsername()) && !TextUtils.isEmpty(UserUtils.getPassword())) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("username", UserUtils.getUsername());
            hashMap.put("password", UserUtils.getPassword());
            hashMap.put("language", UserUtils.getLanguage());
            hashMap.put("appName", "OBDGOPRO");
            hashMap.put("appVersion", "1.0.50");
            hashMap.put("appModel", Build.BRAND + " " + Build.BOARD);
            hashMap.put("systemVersion", Build.VERSION.RELEASE);

            com.xiaomi.push.BackendApi.authenticate(hashMap, new TokenLoginCallback()).b();
        }
        // The listener is added before checkLatestVersion so a result delivered during the call
        // still reaches this activity.
        AppVersionChecker instance = AppVersionChecker.InstanceHolder.instance;
        instance.addListener(this);
        instance.checkLatestVersion();
        GarageManager.instance.refreshGarages(true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppVersionChecker instance = AppVersionChecker.InstanceHolder.instance;
        instance.removeListener(this);
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onAlreadyLatest(final String result) {
        hideLoading();
        if (TextUtils.isEmpty(VersionUtils.parseMessage(result))) {
            ResUtils.getString(R.string.error_network_error);
        }
        mainHandler.postDelayed(new ActivityCallback(4, this), 1500L);
    }

    @Override
    public final void onCheckFailed(String name) {
        mainHandler.postDelayed(new ActivityCallback(4, this), 1500L);
        hideLoading();
    }

    @Override
    public final void onNewVersion(SoftwareProductVersion version) {
        hideLoading();
        // Example: app name "Scanner" and version "2.1" give "Scanner2.1.apk", the name
        // AppUpdateDownloadCallback later joins to downloadDir.
        apkFileName = AppUtils.getAppName() + version.getVersionNo() + ".apk";
        // Built once and made non-cancellable, so it can only be left through its own button
        // handled by AdapterClickListener.
        if (null == updateDialog) {
            updateDialog = new UpdateDialog(
                    this,
                    version,
                    new AdapterClickListener(0, this, version)
            );
            updateDialog.setCancelable(false);
        }
        updateDialog.show();
    }
}
