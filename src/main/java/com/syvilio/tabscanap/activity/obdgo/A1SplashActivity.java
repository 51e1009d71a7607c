/*
 * Runs the launch screen: it signs in with stored credentials when needed, decides whether to
 * check for an app update today, and then moves on to the main screen. Navigation is a race
 * between a three-tick countdown on a Timer thread and the AppVersionChecker callbacks. The shared
 * jumpPending flag is read and set under a lock on the activity, so only the first of them goes
 * ahead. A new version stops the countdown and shows an update prompt inside the layout. Accepting
 * it requests storage permissions, downloads the APK with OkGo into downloadDir and passes the
 * file to ApkInstaller; the day of the last completed check is kept in preferences under
 * update_time.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.Manifest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.syvilio.tabscanap.activity.BaseActivity;
import com.syvilio.tabscanap.database.SoftwareProductVersion;
import com.syvilio.tabscanap.util.ApkInstaller;
import com.syvilio.tabscanap.util.PermissionIntentBuilder;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.ResultObserver;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.xiaomi.push.BackendApi;

import com.syvilio.tabscanap.activity.obdgopro.TokenLoginCallback;

import config.DateFormats;

import java.io.File;
import java.text.NumberFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import app.data2.AppVersionChecker;
import app.data2.GarageManager;

import permission.PermissionRequester;

import listener.AppVersionListener;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import download.DownloadCallback2;

public class A1SplashActivity extends BaseActivity implements AppVersionListener {

    /**
     * Static and bound to the main looper, so delayed jumps run on the UI thread; onDestroy clears
     * every pending message on it.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final String downloadDir = androidx.constraintlayout.motion.widget.PathAndKeyStrings.storagePath(new StringBuilder(), "/Download/");
    public View updateView;
    /**
     * Set after the installer is launched; onResume uses it to move on to the main screen when the
     * user comes back.
     */
    public boolean downloadFinished;
    public AlertDialog updateDialog;
    public Button retryButton;
    public TextView updateTitleTxt;
    public ProgressBar updateProgressBar;
    public TextView progressTv1;
    public TextView progressTv2;
    public String apkFileName;
    /**
     * Today's date parsed to an integer, written to update_time once a check returns a result.
     */
    public int currentDate;
    public SoftwareProductVersion latestVersion;
    public PermissionRequester permissionHelper;
    public final Timer timer = new Timer();
    /**
     * Ticks start one second after scheduling and repeat every second, so the value reaches 0 on
     * the third tick, about three seconds in, unless a version callback has already claimed the
     * jump.
     */
    public int countdown = 3;
    public boolean jumpPending;
    public final TimerTask countdownTask = new TimerTask() {
        @Override
        public final void run() {
            // The check and the set of jumpPending happen together under the activity lock, the
            // same lock the version callbacks use. This way the main screen is opened only once,
            // even if a callback arrives on another thread at the same moment.
            synchronized (A1SplashActivity.this) {
                countdown--;
                if (countdown != 0 || jumpPending) {
                    return;
                }
                jumpPending = true;
            }
            // Stops further ticks once this task has claimed the jump.
            cancel();
            openActivitySingleTop(A1MainActivity.class, true);
        }
    };

    @BindView(R.id.update_title)
    TextView mUpdateTitle;
    @BindView(R.id.up_version)
    TextView upVersion;
    @BindView(R.id.up_msg)
    TextView upMsg;
    @BindView(R.id.up_view)
    RelativeLayout upView;

    @Override
    public void onCheckFailed(String msg) {
        // A failed check does not store update_time, so the check runs again on the next launch.
        synchronized (this) {
            if (jumpPending) {
                return;
            }
            jumpPending = true;
        }
        timer.cancel();
        jumpToMainDelayed(1000L);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_a1_splash;
    }

    @Override
    public void initViews() {
        updateView = View.inflate(currentActivity, R.layout.dialog_app_update_progress, null);
        updateTitleTxt = updateView.findViewById(R.id.update_txt);
        progressTv1 = updateView.findViewById(R.id.update_progresTv1);
        progressTv2 = updateView.findViewById(R.id.update_progresTv2);
        updateProgressBar = updateView.findViewById(R.id.update_pb);
        retryButton = updateView.findViewById(R.id.retey_btn);
        updateProgressBar.setMax(100);
        retryButton.setOnClickListener(this);

        // Signs in only when the user is not yet logged in but a stored username and a stored
        // password both exist.
        if (!UserUtils.isLoggedIn() &&
                !TextUtils.isEmpty(UserUtils.getUsername()) &&
                !TextUtils.isEmpty(UserUtils.getPassword())) {
            HashMap<String, String> params = new HashMap<>();
            params.put("username", UserUtils.getUsername());
            params.put("password", UserUtils.getPassword());
            params.put("language", UserUtils.getLanguage());
            params.put("appName", "OBDGOPRO");
            params.put("appVersion", "1.0.50");
            params.put("appModel", android.os.Build.BRAND + " " + Build.BOARD);
            params.put("systemVersion", Build.VERSION.RELEASE);
            BackendApi.authenticate(params, new TokenLoginCallback()).b();
        }

        permissionHelper = new PermissionRequester(this);

        getIntent().getBooleanExtra("setLan", false);

        upMsg.setMovementMethod(ScrollingMovementMethod.getInstance());
        // A difference below 1 means the stored day is today or later, so the check is skipped,
        // the countdown is cancelled and the screen moves on after 1.5 s.
        currentDate = Integer.parseInt(DateFormats.compactDateFormat.format(new Date()));
        int oldDate = SPUtils.getInstance().getInt("update_time", 19990101);
        if (currentDate - oldDate < 1) {
            timer.cancel();
            jumpToMainDelayed(1500L);
        } else {
            // The listener is registered before the check starts, so no result is missed. The
            // countdown starts at the same time as a fallback, and the progress dialog is built
            // now for downloadUpdate to use later.
            AppVersionChecker instance = AppVersionChecker.InstanceHolder.instance;
            instance.addListener(this);
            timer.schedule(countdownTask, 1000, 1000);
            instance.checkLatestVersion();
            updateDialog = new AlertDialog.Builder(currentActivity)
                    .setView(updateView).setCancelable(false)
                    .create();
        }
        // Refreshes garages only for a user who is already logged in.
        if (UserUtils.isLoggedIn()) {
            GarageManager.instance.refreshGarages(true);
        }
    }

    @Override
    public void onAlreadyLatest(String msg) {
        int date1 = currentDate;
        // Records today so the next launch on the same day skips the check. This happens even if
        // the countdown has already navigated.
        SPUtils.getInstance().put("update_time", date1);
        synchronized (this) {
            if (jumpPending) {
                return;
            }
            jumpPending = true;
        }
        timer.cancel();
        jumpToMainDelayed(1000L);
    }

    @Override
    public void initTopViews() {
        ImmersionBar navHelper = ImmersionBar.with(this);
        navHelper.hideBar(BarHide.FLAG_HIDE_BAR);
        navHelper.init();
    }

    @Override
    public void onNewVersion(SoftwareProductVersion version) {
        int date1 = currentDate;
        SPUtils.getInstance().put("update_time", date1);
        // The date is stored before the race check. If the countdown has already left, the update
        // prompt is not shown.
        synchronized (this) {
            if (jumpPending) {
                return;
            }
            jumpPending = true;
        }
        // With the timer stopped there is no automatic jump; the user must choose update or exit
        // on the prompt.
        timer.cancel();
        String versionName = AppUtils.getAppVersionName();
        // The prompt appears only when ApkInstaller.compareVersion accepts the offered number
        // against the installed version name; otherwise the screen moves on after 1.5 s.
        if (ApkInstaller.compareVersion(version.getVersionNo(), versionName)) {
            latestVersion = version;
            version.getUrl().split("/");
            // The file name is the app name followed by the version number. downloadUpdate saves
            // under this name, and onSuccess installs from downloadDir joined with the same name.
            apkFileName = AppUtils.getAppName() + version.getVersionNo() + ".apk";
            ResUtils.applyTitleStyle(mUpdateTitle);
            upVersion.setText("V" + version.getVersionNo());
            upMsg.setText(version.getSummary());
            upView.setVisibility(View.VISIBLE);
        } else {
            jumpToMainDelayed(1500L);
        }
    }

    public void downloadUpdate(SoftwareProductVersion appInfo) {
        // Needs latestVersion and apkFileName set by onNewVersion, and updateDialog built in
        // initViews.
        updateDialog.show();
        OkGo.<File>get(appInfo.getUrl())
                .tag(this)
                .execute(new DownloadCallback2(downloadDir, apkFileName) {
                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // Hides the retry button again as soon as progress arrives after an error.
                        retryButton.setVisibility(View.GONE);
                        updateTitleTxt.setText(ResUtils.getString(R.string.downloading));
                        updateProgressBar.setProgress(getProgressPercent());
                        // A percent format with at least two decimals, so a fraction of 0.4567
                        // shows as 45.67%.
                        NumberFormat format = NumberFormat.getPercentInstance();
                        format.setMinimumFractionDigits(2);
                        progressTv1.setText(format.format(progress.fraction));
                        progressTv2.setText(getSizeText());
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        updateDialog.dismiss();
                        // downloadFinished is set after the installer starts, so returning to this
                        // screen moves on through onResume.
                        ApkInstaller.install(latestActivity, new File(downloadDir + apkFileName));
                        downloadFinished = true;
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);

                        // On failure the dialog stays open with the retry button shown. Retry
                        // calls downloadUpdate again, which shows the dialog again.
                        updateTitleTxt.setText(ResUtils.getString(R.string.update_manager_error));
                        ResUtils.showToast(R.string.downloadErrorRetey);
                        retryButton.setVisibility(View.VISIBLE);
                    }
                });
    }

    public void jumpToMainDelayed(long delayMillis) {
        // Posts to the shared main handler, so the jump runs on the UI thread after the given
        // delay; onDestroy removes it if the activity ends first.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                openActivitySingleTop(A1MainActivity.class, true);
            }
        }, delayMillis);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
        // Passing null removes all callbacks and messages on the shared handler, which cancels any
        // scheduled jump.
        mainHandler.removeCallbacksAndMessages(null);
        // Unregistered here so later check results no longer reach this activity.
        AppVersionChecker.InstanceHolder.instance.removeListener(this);
    }

    @OnClick(R.id.exit)
    public void onExitClick() {
        // Declining hides the prompt and moves on after half a second.
        upView.setVisibility(View.GONE);
        jumpToMainDelayed(500L);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (downloadFinished) {
            // On return from the installer the main screen follows after one second; the
            // installError toast is skipped in restricted mode.
            if (!ResUtils.isRestrictedMode()) {
                ResUtils.showToast(R.string.installError);
            }
            jumpToMainDelayed(1000L);
        }
    }

    @OnClick(R.id.up_btn)
    public void onUpBtnClick() {
        // isFastClick stops a double tap from starting two permission requests or two downloads.
        if (ResUtils.isFastClick()) {
            return;
        }
        permissionHelper.request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new ResultObserver() {
            @Override
            public final void onNext(Object o) {
                boolean grant = (boolean) o;
                if (grant) {
                    upView.setVisibility(View.GONE);
                    downloadUpdate(latestVersion);
                } else {
                    // Without permission the prompt stays visible, and the user is sent to the
                    // screen built by PermissionIntentBuilder.
                    ResUtils.showToast(R.string.permission_error_msg1);
                    latestActivity.startActivity(new PermissionIntentBuilder(latestActivity).buildIntent());
                }
            }
        });
    }

    @Override
    public void performClick(View view) {
        // Handles the dialog's retry button, whose listener was set to this activity in initViews.
        switch (view.getId()) {
            case R.id.retey_btn:
                if (ResUtils.isFastClick()) {
                    return;
                }
                downloadUpdate(latestVersion);
                break;
        }
    }
}
