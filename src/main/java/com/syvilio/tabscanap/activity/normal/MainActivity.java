/*
 * Hosts the three-tab main screen and runs the check for adapter (VCI) firmware updates. On a
 * VciStatus event with status 1, onVciStatusChanged saves the adapter type and version and asks
 * the backend for the latest version. It then calls checkSoftwareUpdate at once if the activity is
 * resumed, or leaves AppState.needCheckUpdate set so that onResume runs it later.
 * checkSoftwareUpdate compares the cached server version, the downloaded package and the device
 * firmware, sets AppState.hasUpgrade and localUpgrade, and shows a single reused UpgradeDialog.
 * EventBus subscribers restart the app from SplashActivity, or clear the session and log in again
 * with the saved credentials.
 */
package com.syvilio.tabscanap.activity.normal;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.ParamAndSqlHelpers;
import androidx.fragment.app.FragmentTabHost;

import com.gyf.immersionbar.ImmersionBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.manager.TagLogger;
import com.syvilio.tabscanap.activity.BaseActivity;
import com.syvilio.tabscanap.bean.event.FinishBean;
import com.syvilio.tabscanap.bean.event.Vci;
import com.syvilio.tabscanap.bean.event.VinScanEventBean;
import com.syvilio.tabscanap.bean.normal.Maintabinfo;
import com.syvilio.tabscanap.bean.normal.VciUpdateTypeBean;
import com.syvilio.tabscanap.database.SoftwareProductVersion;
import com.syvilio.tabscanap.fragment.normal.MainFragment1;
import com.syvilio.tabscanap.fragment.normal.MainFragment2;
import com.syvilio.tabscanap.fragment.normal.MainFragment3;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.jni.diagnostic.so.Communication;
import com.syvilio.tabscanap.util.ActivityStack;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.ReportUploader;
import com.syvilio.tabscanap.util.SoftwareVersionCallback;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanap.util.VersionUtils;
import com.syvilio.tabscanobdpro.R;
import com.xiaomi.push.BackendApi;

import com.syvilio.tabscanap.activity.obdgopro.TokenLoginCallback;

import config.AppState;

import event.RemoveUserEvent;

import bluetooth.BluetoothSessionHolder;

import app.listener.AppInitTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.dialog.NotifyDialog;
import app.dialog.UpdateDialog;
import app.dialog.UpgradeDialog;

public class MainActivity extends BaseActivity {

    @BindView(R.id.new_guide_view1)
    RelativeLayout mNewmGuidemView1;
    @BindView(R.id.tabhost)
    FragmentTabHost tabhost;
    @BindView(R.id.high_light)
    View highLight;

    /**
     * Filled once in initViews; the order of the list is the left-to-right order of the tabs.
     */
    public final ArrayList<Maintabinfo> tabInfos = new ArrayList<>();
    /**
     * True only between onResume and onPause; it decides whether a status event may open the
     * upgrade dialog right away.
     */
    public boolean resumed = false;
    /**
     * Created lazily and reused, so repeated checks update one dialog instead of stacking new
     * ones.
     */
    public UpgradeDialog upgradeDialog;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public final void initTopViews() {
        ImmersionBar.with(this).init();
    }

    @Override
    public final void initViews() {
        String appName = AppState.appName;
        tabInfos.add(new Maintabinfo(ResUtils.getString(R.string.main_home), R.drawable.main_bot_icon_01_selector, MainFragment1.class));
        tabInfos.add(new Maintabinfo(ResUtils.getString(R.string.market), R.drawable.main_bot_icon_02_selector, MainFragment2.class));
        tabInfos.add(new Maintabinfo(ResUtils.getString(R.string.mine_title), R.drawable.main_bot_icon_03_selector, MainFragment3.class));

        // setup must run before any addTab call; the selected tab's fragment is placed in
        // R.id.tab_content.
        tabhost.setup(this, getSupportFragmentManager(), R.id.tab_content);
        // 0 is LinearLayout.SHOW_DIVIDER_NONE, so no dividers are drawn between the tab
        // indicators.
        tabhost.getTabWidget().setShowDividers(0);
        int size = tabInfos.size();
        for (int i = 0; i < size; i++) {
            Maintabinfo tabInfo = tabInfos.get(i);
            // The title string is also used as the tab tag, so two tabs with the same title would
            // clash.
            TabHost.TabSpec tab = tabhost.newTabSpec(tabInfo.titleResId);
            View indicator = View.inflate(this, R.layout.inflate_tabindicator_view, null);
            TextView title = indicator.findViewById(R.id.tab_title);
            title.setText(tabInfo.titleResId);
            // The selector drawable goes above the text and switches its look with the tab's
            // selected state.
            title.setCompoundDrawablesWithIntrinsicBounds(0, tabInfo.topResId, 0, 0);
            tab.setIndicator(indicator);
            // FragmentTabHost creates the given fragment class with no arguments when the tab is
            // first selected.
            tabhost.addTab(tab, tabInfo.clz, null);
        }

        String currentAppName = AppState.appName;

        ReportUploader.uploadReports();
    }

    @Override
    public final void onVciStatusChanged(Vci bean) {
        // The base class handles the event first; the update logic below only reacts to VciStatus
        // events.
        super.onVciStatusChanged(bean);
        if (bean.state == Vci.State.VciStatus) {
            // While an update is in progress, status changes only clear hasUpgrade, so no new
            // upgrade dialog is offered mid-update.
            if (AppState.isUpdating) {
                AppState.hasUpgrade = false;
                return;
            }
            // Only status 1 queries the adapter; any other status clears hasUpgrade and closes any
            // open upgrade or update dialog.
            if (JNIConstant.VciStatus == 1) {
                String vciType = Communication.GetVciProductType();
                // A null or empty product type skips the backend request and leaves
                // needCheckUpdate untouched.
                if (vciType != null && !BluetoothSessionHolder.isEmpty(vciType)) {
                    AppState.needCheckUpdate = true;
                    String vciVersion = TagLogger.getVciFirmwareVersion();
                    VciUpdateTypeBean vciUpdateTypeBean = new VciUpdateTypeBean();
                    vciUpdateTypeBean.setType(vciType);
                    vciUpdateTypeBean.setVersion(vciVersion);
                    // Saves the adapter type and firmware version as JSON under "vcitypever".
                    SPUtils.getInstance().put("vcitypever", com.alibaba.fastjson2.JSON.toJSONString(vciUpdateTypeBean));
                    // testHwSnCode is only sent when a serial number is stored.
                    HashMap map = ParamAndSqlHelpers
                            .paramMap("swSnCode", ResUtils.getSwSnCode(vciType));
                    map.put("langCode", UserUtils.getLanguage());
                    if (!TextUtils.isEmpty(UserUtils.getSerialNumber()))
                        map.put("testHwSnCode", UserUtils.getSerialNumber());
                    BackendApi.get("api/software-product-versions/latest-byswcode", map, SoftwareProductVersion.class, new SoftwareVersionCallback(vciType)).execute();
                }
                // Runs even when the type was empty; a background activity gets the check in
                // onResume only if needCheckUpdate is set.
                if (resumed) {
                    checkSoftwareUpdate();
                }
            } else {
                AppState.hasUpgrade = false;
                if (upgradeDialog != null)
                    upgradeDialog.dismiss();
                if (UpdateDialog.currentDialog != null)
                    UpdateDialog.currentDialog.dismiss();
            }
        }
    }

    /**
     * 检查软件更新
     */
    public final void checkSoftwareUpdate() {
        // Without a current product or a cached server version for its type, the check ends and
        // hasUpgrade is not changed.
        VciUpdateTypeBean vciUpdateTypeBean = UserUtils.getCurrentProduct();
        if (vciUpdateTypeBean == null) return;
        String type = vciUpdateTypeBean.getType();
        String softversion = SPUtils.getInstance().getString(type, "");
        SoftwareProductVersion spVer = BluetoothSessionHolder.isEmpty(softversion) ? null : com.alibaba.fastjson2.JSON.parseObject(softversion, SoftwareProductVersion.class);
        if (spVer == null) return;

        String appver = TagLogger.getVciFirmwareVersion();
        final String netVersion = spVer.getVersionNo();

        // The downloaded package for this type keeps its version in Ver.ini under the key Ver.
        String downloadDir = TagLogger.firmwareFolder(vciUpdateTypeBean.getType());

        File iniFile = new File(downloadDir, "Ver.ini");
        String localVersion = "";
        // localVersion stays "" when the file is missing, unreadable or has no Ver key.
        if (iniFile.exists()) {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(iniFile);
                Properties properties = new Properties();
                InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, StandardCharsets.UTF_8);
                properties.load(inputStreamReader);
                if (properties.containsKey("Ver"))
                    localVersion = (String) properties.get("Ver");
            } catch (IOException ioe) {
                // Read errors are only printed, and the comparison goes on with whatever
                // localVersion holds.
                ioe.printStackTrace();
            } finally {
                try {
                    // The reader wraps this stream, so closing the stream in finally also releases
                    // the file.
                    if (fileInputStream != null)
                        fileInputStream.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
        }
        // Removes every "V", so "V2.1.0" becomes "2.1.0", in the same form as the server version.
        String localPathVer = localVersion.replace("V", "");

        // Status 0 offers only an online upgrade, and only when the server version beats both the
        // downloaded package and the stored VCI version. Otherwise the server version is compared
        // with TagLogger.getVciFirmwareVersion() and the package, then the package with TagLogger.getVciFirmwareVersion(). If neither case matches,
        // hasUpgrade keeps its earlier value.
        if (JNIConstant.VciStatus == 0) {
            if (VersionUtils.isNewer(netVersion, localPathVer)
                    && VersionUtils.isNewer(netVersion, vciUpdateTypeBean.getVersion())) {
                AppState.localUpgrade = false;
                AppState.hasUpgrade = true;
            } else {
                AppState.hasUpgrade = false;
            }
        } else {
            if (VersionUtils.isNewer(netVersion, appver)
                    && VersionUtils.isNewer(netVersion, localPathVer)) {
                AppState.localUpgrade = false;
                AppState.hasUpgrade = true;
            } else if (VersionUtils.isNewer(localPathVer, appver)) {
                AppState.localUpgrade = true;
                AppState.hasUpgrade = true;
            }
        }

        // needCheckUpdate is only cleared once a dialog is shown, so a check that finds no upgrade
        // runs again on the next resume.
        if (AppState.hasUpgrade) {
            if (upgradeDialog == null) {
                upgradeDialog = new UpgradeDialog(currentActivity, spVer);
            } else {
                upgradeDialog.version = spVer;
            }
            upgradeDialog.show();
            AppState.needCheckUpdate = false;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 995 returns a result_type: 1 posts the scanned string as a VinScanEventBean, 2
        // shows a scan-failed toast, and other values or a missing bundle are ignored.
        if (requestCode == 995 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null)
                return;
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                EventBus.getDefault().post(new VinScanEventBean(result));
            } else if (bundle.getInt("result_type") == 2) {
                ResUtils.showToast(R.string.scan_failed);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back is swallowed while the guide overlay shows, so the user can only leave it through
        // its buttons.
        if (mNewmGuidemView1.getVisibility() == View.VISIBLE) {
            return;
        }
        // Sends the task to the background instead of finishing, so the activity and its tabs stay
        // alive.
        moveTaskToBack(true);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Closes the upgrade dialog so its window does not outlive the activity.
        if (upgradeDialog != null)
            upgradeDialog.dismiss();
    }

    @OnClick
    public void onViewClicked(View view) {
        // Both ids are bound in MainActivity_ViewBinding; tv_go_home only closes the guide, while
        // tv_btn also opens LoginActivity.
        switch (view.getId()) {
            case R.id.tv_go_home:
                break;
            case R.id.tv_btn:
                openActivitySingleTop(LoginActivity.class, false);
                break;
        }
        // Either button hides the overlay and saves is_first_guide as false.
        mNewmGuidemView1.setVisibility(View.GONE);
        SPUtils.getInstance().put("is_first_guide", false);
    }

    // 在主线程中执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishBean event) {
        // Finishes every activity tracked by ActivityStack, then starts SplashActivity from
        // currentActivity.
        ActivityStack.getInstance().finishAll();
        startActivity(new Intent(currentActivity, SplashActivity.class));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Once cleared, a status event stores the check for later instead of opening the dialog
        // over another screen.
        resumed = false;
    }

    // 在主线程中执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveUser(RemoveUserEvent event) {
        // The session is cleared first, then a new login is sent, but only when both a saved
        // username and password exist.
        UserUtils.setLoggedIn(false);
        UserUtils.setToken("");
        if (!UserUtils.isLoggedIn()) {
            if (!TextUtils.isEmpty(UserUtils.getUsername()) &&
                    !TextUtils.isEmpty(UserUtils.getPassword())) {
                HashMap map = new HashMap<>();
                map.put("username", UserUtils.getUsername());
                map.put("password", UserUtils.getPassword());
                map.put("language", UserUtils.getLanguage());
                map.put("appName", "OBDGOPRO");
                map.put("appVersion", "1.0.50");
                map.put("appModel", android.os.Build.BRAND + " " + Build.BOARD);
                map.put("systemVersion", android.os.Build.VERSION.RELEASE);
                // TokenLoginCallback handles the reply to this login request.
                BackendApi.authenticate(map, new TokenLoginCallback()).execute();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;
        // subscribeOn moves AppInitTask onto the IO scheduler whatever the call order; the
        // subscription has no handlers, so results and errors are not used here.
        Observable.create(new AppInitTask(5)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe();
        ResUtils.setActivity(latestActivity);
        // The notify dialog takes priority when showNotify is set and "notify_tag" is false, and
        // that resume skips the update check.
        if (AppState.showNotify && !SPUtils.getInstance().getBoolean("notify_tag")) {
            new NotifyDialog(currentActivity).show();
        } else if (AppState.needCheckUpdate) {
            checkSoftwareUpdate();
        }
        // Cleared on every resume, so the notify dialog is offered at most once each time
        // showNotify is set.
        AppState.showNotify = false;
    }
}
