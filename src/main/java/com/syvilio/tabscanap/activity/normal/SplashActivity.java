/*
 * Launch screen that hides the system bars, signs the user back in from stored credentials when
 * possible, and races a three-second countdown against an app version check. Whichever finishes
 * first sets navigated, and the others then do nothing. When the check reports a newer version,
 * the countdown stops and the update details are shown. A click there can request storage
 * permissions, download the APK with OkGo while a progress dialog tracks it, and hand the file to
 * ApkInstaller. Every exit ends in navigateAfterDelay, which opens WelcomeActivity while
 * is_first_enter_app is still true (its default) and MainActivity otherwise.
 */
package com.syvilio.tabscanap.activity.normal;

import android.Manifest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.syvilio.tabscanap.activity.BaseActivity;
import com.syvilio.tabscanap.database.SoftwareProductVersion;
import com.syvilio.tabscanap.databinding.ActSplashBinding;
import com.syvilio.tabscanap.databinding.DialogAppUpdateBinding;
import com.syvilio.tabscanap.databinding.DialogAppUpdateProgressBinding;
import com.syvilio.tabscanap.util.ApkInstaller;
import com.syvilio.tabscanap.util.AppInitializer;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.xiaomi.push.BackendApi;

import callback.RequestCallback;
import config.DateFormats;
import download.DownloadCallback2;
import listener.AppVersionListener;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import permission.PermissionRequester;
import app.data2.AppVersionChecker;

import java.io.File;
import java.text.NumberFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity implements AppVersionListener {

    /**
     * Main-looper handler, so timer ticks and delayed navigation run on the UI thread; onDestroy
     * clears all of its pending posts.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final String downloadDir = androidx.constraintlayout.motion.widget.PathAndKeyStrings.storagePath(new StringBuilder(), "/Download/");
    public String apkFileName;
    /**
     * Set once the installer has been started; onResume reads it so the screen moves on after the
     * user comes back.
     */
    public boolean downloaded;
    public ActSplashBinding binding;
    public PermissionRequester updateChecker;

    public SoftwareProductVersion latestVersion;
    /**
     * Guard shared by countdownTask, onNewVersion, onCheckFailed and onAlreadyLatest: the first to
     * see it false sets it and cancels the timer, and the rest return early.
     */
    public boolean navigated;
    public DialogAppUpdateBinding updateBinding;
    public DialogAppUpdateProgressBinding progressBinding;
    public AlertDialog progressDialog;
    public final Timer timer = new Timer();
    public int countdown = 3;
    /**
     * Runs on the timer thread every second, starting after one second, and posts its work to the
     * handler. With countdown starting at 3, the first three ticks take it to 2, 1 and 0, so
     * navigation fires about three seconds in unless a version callback got there first.
     */
    public final TimerTask countdownTask = new TimerTask() {
        @Override
        public void run() {
            handler.post(() -> {
                if (navigated) return;
                countdown--;
                if (countdown == 0) {
                    navigated = true;
                    timer.cancel();
                    if(SPUtils.getInstance().getBoolean("is_first_enter_app",true)){
                        openActivitySingleTop(WelcomeActivity.class,true);
                    }else {
                        openActivitySingleTop(MainActivity.class,true);
                    }
                }
            });
        }
    };
    /**
     * Today's date rendered by DateFormats.compactDateFormat and parsed as an int; it is stored
     * under update_time when the check reports a new or current version.
     */
    public int updateTime;
    public static final int INITIAL_UPDATE_TIME = 0;

    @Override
    public final void initTopViews() {
        // FLAG_HIDE_BAR hides both the status bar and the navigation bar for a full-screen splash.
        ImmersionBar navigationHelper = ImmersionBar.with(this);
        navigationHelper.hideBar(BarHide.FLAG_HIDE_BAR);
        navigationHelper.init();
    }

    @Override
    public final View getContentView() {
        binding = ActSplashBinding.inflate(getLayoutInflater());
        updateBinding = binding.b;
        // A click on update view a leaves after one second without downloading.
        updateBinding.a.setOnClickListener(v -> navigateAfterDelay(1000L));
        // A click on b first asks for storage read and write access. It starts downloading
        // latestVersion only when the permission result is true; a denial leaves the update
        // details on screen.
        updateBinding.b.setOnClickListener(v -> {
            updateChecker.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) downloadUpdate(latestVersion);
                    });
        });

        progressBinding = DialogAppUpdateProgressBinding.inflate(getLayoutInflater());
        progressBinding.a.setOnClickListener(v -> navigateAfterDelay(1500L));
        return binding.getRoot();
    }

    @Override
    public final void initViews() {
        progressBinding.b.setMax(100);
        progressBinding.a.setOnClickListener(this);

        // Re-login is attempted only when no session is active but both a stored username and
        // password exist. The request carries the language, fixed app identifiers, and the device
        // brand, board and OS release.
        if (!UserUtils.isLoggedIn()
                && !TextUtils.isEmpty(UserUtils.getUsername())
                && !TextUtils.isEmpty(UserUtils.getPassword())) {
            Map<String, Object> params = new HashMap<>();
            params.put("username", UserUtils.getUsername());
            params.put("password", UserUtils.getPassword());
            params.put("language", UserUtils.getLanguage());
            params.put("appName", "OBDGOPRO");
            params.put("appVersion", "1.0.50");
            params.put("appModel", Build.BRAND + " " + Build.BOARD);
            params.put("systemVersion", Build.VERSION.RELEASE);
            BackendApi.authenticate(params, new RequestCallback<>()).b();
        }
        updateChecker = new PermissionRequester(this);
        // The setLan extra skips the version check and the countdown and just leaves after 1.5
        // seconds; progressDialog is created only in the other branch.
        boolean setLanguage = getIntent().getBooleanExtra("setLan", false);
        updateBinding.c.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Integer.parseInt throws NumberFormatException if the formatted date contains anything
        // other than digits.
        updateTime = Integer.parseInt(DateFormats.compactDateFormat.format(new Date()));
        if (setLanguage) {
            navigateAfterDelay(1500L);
        } else {
            AppVersionChecker versionChecker = AppVersionChecker.InstanceHolder.instance;
            // The listener is registered before checkLatestVersion is called, so a result the
            // check delivers reaches this activity.
            versionChecker.addListener(this);
            timer.schedule(countdownTask, 1000L, 1000L);
            versionChecker.checkLatestVersion();
            AppInitializer.init();
            progressDialog = new AlertDialog.Builder(currentActivity)
                    .setView(progressBinding.getRoot())
                    .setCancelable(false)
                    .create();
        }
    }

    /**
     * Opens the next screen after millis via the handler. It does not consult navigated, so the
     * version callbacks set that flag themselves before calling it. The first-launch preference
     * defaults to true, so a fresh install goes to WelcomeActivity.
     */
    public final void navigateAfterDelay(long millis) {
        handler.postDelayed(() -> {
            if (SPUtils.getInstance().getBoolean("is_first_enter_app", true)) {
                openActivitySingleTop(WelcomeActivity.class, true);
            } else {
                openActivitySingleTop(MainActivity.class, true);
            }
        }, millis);
    }

    /**
     * 下载apk
     */
    public final void downloadUpdate(SoftwareProductVersion latestVersion) {
        // Shows progressDialog before the request starts; the request is tagged with this
        // activity, which lets OkGo cancel it by tag.
        progressDialog.show();
        GetRequest<File> request = OkGo.get(latestVersion.getUrl());
        request.tag(this)
                .execute(new DownloadCallback2(downloadDir, apkFileName) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        progressDialog.dismiss();
                        File downFile = new File(downloadDir + apkFileName);
                        ApkInstaller.install(latestActivity, downFile);
                        // Records that the installer was started, so onResume can move on when the
                        // user returns.
                        downloaded = true;
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // Progress view a is hidden while bytes arrive; onError shows it again so
                        // a click can leave the screen.
                        progressBinding.a.setVisibility(View.GONE);
                        progressBinding.e.setText(ResUtils.getString(R.string.downloading));
                        progressBinding.b.setProgress(getProgressPercent());
                        // Percent format with at least two decimals: a fraction of 0.4567 displays
                        // as 45.67% in an English locale.
                        NumberFormat percentFormat = NumberFormat.getPercentInstance();
                        percentFormat.setMinimumFractionDigits(2);
                        progressBinding.c.setText(percentFormat.format(progress.fraction));
                        progressBinding.d.setText(getSizeText());
                    }

                    @Override
                    public void onError(Response<File> d) {
                        super.onError(d);
                        progressBinding.e.setText(ResUtils.getString(R.string.update_manager_error));
                        ResUtils.showToast(R.string.downloadErrorRetey);
                        progressBinding.a.setVisibility(View.VISIBLE);
                    }

                });
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Once the installer has been started, returning here shows the installError toast unless
        // ResUtils.isRestrictedMode() is true, then leaves after one second.
        if (downloaded) {
            if (!ResUtils.isRestrictedMode()) {
                ResUtils.showToast( R.string.installError);
            }
            navigateAfterDelay(1000L);
        }
    }

    @Override
    public final void onNewVersion(SoftwareProductVersion latestVersion) {
        // update_time is written before the navigated check, so the date is recorded even if the
        // countdown already moved on.
        SPUtils.getInstance().put("update_time", updateTime);
        if (navigated) return;
        navigated = true;
        timer.cancel();
        // When ApkInstaller.compareVersion accepts the remote version against the installed
        // version name, the details are shown and no timed navigation is scheduled. The screen
        // then waits for a click on a or b.
        if (ApkInstaller.compareVersion(latestVersion.getVersionNo(), AppUtils.getAppVersionName())) {
            this.latestVersion = latestVersion;
            //apk名称
            String[] split = latestVersion.getUrl().split("/");
            apkFileName = split[split.length - 1];
            ResUtils.applyTitleStyle(updateBinding.f);
            updateBinding.d.setText("V" + latestVersion.getVersionNo());
            updateBinding.c.setText(latestVersion.getSummary());
            updateBinding.e.setVisibility(View.VISIBLE);
        } else {
            navigateAfterDelay(1500L);
        }
    }

    @Override
    public final void onCheckFailed(String message) {
        // A failed check leaves after one second without writing update_time.
        if (navigated) return;
        navigated = true;
        timer.cancel();
        navigateAfterDelay(1000L);
    }

    @Override
    public final void onAlreadyLatest(String message) {
        SPUtils.getInstance().put("update_time", updateTime);
        if (navigated) return;
        navigated = true;
        timer.cancel();
        navigateAfterDelay(1000L);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters from the singleton checker so it no longer holds this activity, stops the
        // countdown, and drops pending navigation posts so no screen opens after destruction.
        AppVersionChecker.InstanceHolder.instance.removeListener(this);
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
    }
}
