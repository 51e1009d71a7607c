/*
 * Registers with the shared AppVersionChecker and asks for the latest version. The checker answers
 * through onNewVersion, onAlreadyLatest or onCheckFailed. On a newer version, the update button
 * downloads the apk with OkGo, tagged with this activity, and AppUpdateDownloadCallback reports
 * progress back. onDestroy cancels the tagged request and removes the listener.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.lzy.okgo.OkGo;
import com.syvilio.tabscanap.database.SoftwareProductVersion;
import com.syvilio.tabscanobdpro.R;

import java.io.File;

import app.data2.AppVersionChecker;
import app.listener.AppUpdateDownloadCallback;
import listener.AppVersionListener;

/** App update: asks the server for the latest version and, when it is newer, downloads and installs it. */
public class A1AppUpdateActivity extends A1BaseActivity implements AppVersionListener {
    public String downloadDir;
    public String fileName;
    public TextView versionText;
    public TextView updateButton;

    @Override
    public int getLayoutId() {
        return R.layout.act_a1_app_update;
    }

    @Override
    public void initView() {
        setTitleText(R.string.setting_update);
        versionText = findViewById(R.id.version_text);
        updateButton = findViewById(R.id.update_button);
        versionText.setText(AppUtils.getAppVersionName());
        // The external files path with a separator added; the downloaded file is saved under this
        // directory.
        downloadDir = getExternalFilesDir(null) + File.separator;
        // The listener is added before the check, so an answer that arrives straight away is still
        // received.
        AppVersionChecker.InstanceHolder.instance.addListener(this);
        AppVersionChecker.InstanceHolder.instance.checkLatestVersion();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancelTag(this) stops any download started with tag(this) before the screen goes away.
        OkGo.getInstance().cancelTag(this);
        AppVersionChecker.InstanceHolder.instance.removeListener(this);
    }

    @Override
    public void onNewVersion(SoftwareProductVersion version) {
        versionText.setText(version.getVersionNo());
        // For a version number of 2.1.0 the file is named OBDGOPRO_2.1.0.apk.
        fileName = "OBDGOPRO_" + version.getVersionNo() + ".apk";
        // The button is made visible here, so it shows after a newer version arrives.
        updateButton.setVisibility(View.VISIBLE);
        updateButton.setOnClickListener(v -> {
            // The progress starts at 0 before the request goes out.
            showProgress(0, getString(R.string.app_updating));
            // tag(this) links this request to the cancelTag call in onDestroy.
            OkGo.<File>get(version.getUrl()).tag(this).execute(new AppUpdateDownloadCallback(this, downloadDir, fileName));
        });
    }

    @Override
    public void onAlreadyLatest(String message) {
        // Shows the installed version, then the checker's message on a second line.
        versionText.setText(AppUtils.getAppVersionName() + "\n" + message);
    }

    @Override
    public void onCheckFailed(String message) {
        // Same format as onAlreadyLatest: the installed version, then the failure message below
        // it.
        versionText.setText(AppUtils.getAppVersionName() + "\n" + message);
    }

    /**
     * Passes a percent and a message on to showProgress.
     */
    public void updateProgress(int percent, String message) {
        showProgress(percent, message);
    }
}
