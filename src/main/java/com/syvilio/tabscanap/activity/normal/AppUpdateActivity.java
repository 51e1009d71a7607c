/*
 * Registers with the shared AppVersionChecker and asks for the latest version as soon as the page
 * opens; the answers come back through the AppVersionListener methods. onNewVersion keeps a
 * version in updateInfo only when compareVersion accepts it, and the update button then downloads
 * that APK with OkGo into downloadDir and passes the file to ApkInstaller. Requests are tagged
 * with this activity, and the listener is removed in onDestroy, so neither outlives the page.
 */
package com.syvilio.tabscanap.activity.normal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.syvilio.tabscanap.activity.BaseActivity;
import com.syvilio.tabscanap.database.SoftwareProductVersion;
import com.syvilio.tabscanap.util.ApkInstaller;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

import java.io.File;

import app.data2.AppVersionChecker;
import download.DownloadCallback2;
import listener.AppVersionListener;

/**
 * App update page of the normal version: shows the installed version, checks the server for a newer
 * one and downloads and installs it.
 */
public class AppUpdateActivity extends BaseActivity implements AppVersionListener {
    /**
     * Ends with a slash, because the file path is built by appending the file name straight onto
     * it.
     */
    public final String downloadDir = androidx.constraintlayout.motion.widget.PathAndKeyStrings.storagePath(new StringBuilder(), "/Download/");
    public TextView mTvVerison;
    public RelativeLayout upView;
    public TextView upVersion;
    public TextView upMsg;
    public TextView mUpdateTitle;
    public TextView mSyvilioVersionHint;
    /** The newer version found, null until one is. */
    public SoftwareProductVersion updateInfo;

    @Override
    public final int getLayoutId() {
        return R.layout.act_app_update;
    }

    @Override
    public final void initViews() {
        ResUtils.applyTitleStyle(mUpdateTitle);
        mTvVerison.setText("V" + AppUtils.getAppVersionName());
        // The update panel stays hidden until onNewVersion accepts a version.
        upView.setVisibility(View.GONE);
        AppVersionChecker.InstanceHolder.instance.addListener(this);
        AppVersionChecker.InstanceHolder.instance.checkLatestVersion();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_check_apk:
                // A manual check runs the same request again; its answer arrives through the same
                // listener methods as the first one.
                AppVersionChecker.InstanceHolder.instance.checkLatestVersion();
                break;
            case R.id.up_btn:
                handleUpdate(updateInfo);
                break;
            case R.id.exit:
                finish();
                break;
        }
    }

    @Override
    public final void onNewVersion(SoftwareProductVersion version) {
        // When compareVersion returns false, the server version is handled exactly like the
        // already-latest answer and updateInfo is left as it was.
        if (!ApkInstaller.compareVersion(version.getVersionNo(), AppUtils.getAppVersionName())) {
            onAlreadyLatest(null);
            return;
        }
        // Kept for the update button. A click before any version has been accepted passes null,
        // and handleUpdate returns at once.
        updateInfo = version;
        upView.setVisibility(View.VISIBLE);
        upVersion.setText("V" + version.getVersionNo());
        upMsg.setText(version.getSummary());
        mSyvilioVersionHint.setText(R.string.versions_update_found);
    }

    @Override
    public final void onAlreadyLatest(String message) {
        upView.setVisibility(View.GONE);
        mSyvilioVersionHint.setText(R.string.versions_latest);
    }

    @Override
    public final void onCheckFailed(String message) {
        mSyvilioVersionHint.setText(R.string.update_manager_error);
    }

    /** Downloads the APK of the given version and hands it to the installer. */
    public final void handleUpdate(SoftwareProductVersion version) {
        if (version == null) return;
        // The file name is the last path segment of the URL; for example, ".../files/app-2.1.apk"
        // gives "app-2.1.apk".
        String[] split = version.getUrl().split("/");
        final String fileName = split[split.length - 1];
        // Tagging the request with this activity lets onDestroy cancel it.
        OkGo.<File>get(version.getUrl()).tag(this).execute(new DownloadCallback2(downloadDir, fileName) {
            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // Shows the download progress as a percentage after the base class has handled the
                // progress.
                mSyvilioVersionHint.setText(ResUtils.getString(R.string.downloading) + " " + getProgressPercent() + "%");
            }

            @Override
            public void onSuccess(Response<File> response) {
                // The path is rebuilt from the same downloadDir and fileName that were given to
                // the callback.
                ApkInstaller.install(AppUpdateActivity.this, new File(downloadDir + fileName));
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                mSyvilioVersionHint.setText(R.string.update_manager_error);
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels any OkGo request still tagged with this page.
        OkGo.getInstance().cancelTag(this);
        // Removing the listener stops the shared checker from calling back into a destroyed page.
        AppVersionChecker.InstanceHolder.instance.removeListener(this);
    }
}
