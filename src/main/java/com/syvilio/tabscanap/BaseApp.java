/*
 * Application entry point that, in the main process and only when the launch checker allows,
 * records the current orientation and runs initApp. initApp chooses the UI language, initializes
 * the shared modules, the HTTP layer and the file downloader, then registers connectivity and
 * screen-off receivers. AppState.orientation is state shared between onCreate, which seeds it, and
 * onConfigurationChanged, which compares against it.
 */
package com.syvilio.tabscanap;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

import com.blankj.utilcode.util.Utils;
import com.syvilio.tabscanap.bean.event.ChangeOrientation;
import com.syvilio.tabscanap.service.MyNetworkReceiver;
import com.syvilio.tabscanap.service.ScreenStatusReceiver;
import com.syvilio.tabscanobdpro.R;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.services.DownloadMgrInitialParams;
import base.BaseApplication;
import config.AppState;
import lib.shared.app.extra.feature.FeatureManager;
import lib.shared.app.init.AppInitializer;
import lib.shared.app.util.AppUtils;
import lib.shared.app.util.LanguageStore;
import lib.shared.app.util.LaunchChecker;
import lib.shared.app.util.ScreenAdapter;

import org.greenrobot.eventbus.EventBus;

import java.net.Proxy;
import java.util.Locale;

public class BaseApp extends BaseApplication {
    public static final int NONE = 0;

    /**
     * Maps the device locale to one of three language codes: Chinese with country HK or TW gives
     * "HK", any other Chinese gives "CN", and everything else gives "EN". For example, zh-TW gives
     * HK, zh-SG gives CN and fr-FR gives EN. The chosen code is then applied and the resources are
     * refreshed, so later string lookups use that language.
     */
    public final void applyLocale() {
        Locale currentLocale = AppUtils.getLocale();
        currentLocale.getLanguage();
        currentLocale.getCountry();

        if ("zh".equals(currentLocale.getLanguage())) {
            switch (currentLocale.getCountry()) {
                case "HK":
                case "TW":
                    LanguageStore.setLanguage("HK");
                    break;
                default:
                    LanguageStore.setLanguage("CN");
            }
        } else {
            LanguageStore.setLanguage("EN");
        }
        LanguageStore.applyLanguage(LanguageStore.getLanguage());
        AppInitializer.updateResources(getResources()); // 切换语言
    }


  /**
   * The timeout and connection-error texts come from string resources, so they follow the language
   * set by applyLocale. The downloader gets 30-second connect and read timeouts, no proxy and at
   * most three network threads, and these settings are applied by commit.
   */
  public void initHttpClient(String HOST) {
    AppInitializer.initNetwork(this, HOST, AppUtils.getString(R.string.timeOutMsg),AppUtils.getString(R.string.connectExceptionMsg));
    DownloadMgrInitialParams.InitCustomMaker build = FileDownloader.setupOnApplicationOnCreate(this);
    FileDownloadUrlConnection.Configuration abuilder = new FileDownloadUrlConnection.Configuration();
    abuilder.connectTimeout(30000);
    abuilder.readTimeout(30000);
    abuilder.proxy(Proxy.NO_PROXY);
    build.connectionCreator(new FileDownloadUrlConnection.Creator(abuilder));
    build.maxNetworkThreadCount(3);
    build.commit();
  }

    public final void initApp() {
        // The locale is applied first so the resource strings read during network setup are
        // already localized.
        applyLocale();

        AppInitializer.init(this);
        AppInitializer.setScreenAdapter(new ScreenAdapter());
        FeatureManager.init(this);
        initHttpClient("https://api.example/");

        AppInitializer.initModules(this);
        AppUtils.initialize();
        registerScreenReceiver();
        registerNetworkReceiver();
    }

    public final void registerNetworkReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        this.registerReceiver(new MyNetworkReceiver(), intentFilter);
    }

    public final void registerScreenReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        this.registerReceiver(new ScreenStatusReceiver(), intentFilter);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyLocale();
        // The language is re-applied on every configuration change. The screen adapter is rebuilt
        // and ChangeOrientation is posted only when the orientation differs from the stored one.
        // The stored value is updated first, so a repeated callback with the same orientation does
        // nothing.
        if (AppState.orientation != newConfig.orientation) {
            AppState.orientation = newConfig.orientation;
            AppInitializer.setScreenAdapter(new ScreenAdapter());
            EventBus.getDefault().post(new ChangeOrientation());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Utils.init(this);

        // The value -1 is AppCompat's follow-system night mode, so the light or dark theme tracks
        // the device setting.
        AppCompatDelegate.setDefaultNightMode(-1);

        String packageName = AppInitializer.getProcessName(this);
        // Initialization runs only in the process named after the app package; any other process
        // the app runs in skips it.
        if ("com.syvilio.tabscanobdpro".equals(packageName)) {
            if (LaunchChecker.getInstance().canStart(Utils.getApp())) {
                AppState.orientation = getResources().getConfiguration().orientation;
                initApp();
            }
        }
    }


}
