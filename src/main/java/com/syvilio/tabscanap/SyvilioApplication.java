/*
 * Sets up the application process. It first finds which process it runs in, and only in the
 * package's main process does it do the following: set the locale and stored language, pick and
 * configure the global toast, set up shared layouts, messages, the download manager and the OkGo
 * HTTP client, and register screen-off and connectivity receivers. Screen metrics copied into
 * ScreenMetrics here are read later by activities. AppState.orientation is seeded at startup and
 * compared on each configuration change.
 */
package com.syvilio.tabscanap;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.syvilio.tabscanap.activity.obdgopro.ScreenMetrics;
import com.syvilio.tabscanap.bean.event.ChangeOrientation;
import com.syvilio.tabscanap.config.SyvilioHttpLoggingInterceptor;
import com.syvilio.tabscanap.service.MyNetworkReceiver;
import com.syvilio.tabscanap.service.ScreenStatusReceiver;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.VersionUtils;
import com.syvilio.tabscanap.util.AppConstants;
import com.syvilio.tabscanap.util.RefreshFooterCreator;
import com.syvilio.tabscanap.util.ActivityStack;
import com.syvilio.tabscanap.util.LocaleConfig;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;
import com.google.android.gms.internal.measurement.ToastStyle;
import com.google.android.gms.internal.measurement.GlobalSettings;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import base.BaseApplication;

import app.common.util.CommonUtils;

import java.lang.reflect.InvocationTargetException;
import java.net.Proxy;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;

import kotlinx.coroutines.ToastStateReset;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import config.AppState;

import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;

import com.liulishuo.filedownloader.download.CustomComponentHolder;
import com.liulishuo.filedownloader.services.DownloadMgrInitialParams;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import helper.ContextHolder;

import network.RequestConfig;

import toast.ToastSdk25;
import toast.ToastNoNotification;
import toast.ToastDefault;
import toast.ToastHandlerWrapper;
import toast.ToastUtils2;

import settings.ConfigHolder;

/**
 * Application entry point. Only the main process, named "com.syvilio.tabscanobdpro", gets the full
 * setup. Every other process of the package only initialises Utils and the night mode.
 */
public class SyvilioApplication extends BaseApplication {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Maps the current locale to one of three language codes, stores the result in AppState and in
     * SPUtils, then reapplies the resource locale so later string lookups use it.
     */
    public final void initLanguage()
    {
        Locale locale = ResUtils.getLocale();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        int logLevel = AppConstants.logLevel;

        // Examples: zh_TW and zh_HK both give "HK", zh_CN or zh_SG give "CN", and any non-Chinese
        // locale such as fr_FR gives "EN".
        if ("zh".equals(locale.getLanguage())) {
            String country2 = locale.getCountry();
            switch (country2) {
                case "HK":
                case "TW":
                    String tag = AppState.tag;
                    UserUtils.setLanguage("HK");
                    break;
                default:
                    UserUtils.setLanguage("CN");
                    break;
            }
        } else {
            UserUtils.setLanguage("EN");
        }

        // UserUtils.getLanguageCode derives the stored code from the value set just above, so this
        // must run after setLanguage.
        AppState.language = UserUtils.getLanguageCode();
        // The preference key is spelled "lanuage"; anything reading it back must use the same
        // spelling.
        SPUtils.getInstance().put("lanuage", AppState.language);

        LocaleConfig.apply(getResources());
    }
    @Override
    public final void onConfigurationChanged(@NonNull final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The language is reapplied on every configuration change, not only on rotation, so a
        // system locale switch is picked up while the app runs.
        initLanguage();
        // AppState.orientation is seeded in onCreate, so only a real change resets the toast state
        // and posts ChangeOrientation; a font or locale change with the same orientation posts
        // nothing.
        if (AppState.orientation != newConfig.orientation) {
            AppState.orientation = newConfig.orientation;
            ToastUtils2.refreshState(new ToastStateReset());
            EventBus.getDefault().post(new ChangeOrientation());
        }
    }
    @Override
    public final void onCreate() {
        super.onCreate();
        Utils.init(this);
        int logLevel = AppConstants.logLevel;

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        String tag = AppState.tag;
        String currentProcessName = null;
        // Finds this process's name by matching its pid against the running processes; if no entry
        // matches, the name stays null and the full setup is skipped.
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                currentProcessName = appProcess.processName;
                break;
            }
        }

        if ("com.syvilio.tabscanobdpro".equals(currentProcessName)) {
            ActivityStack.getInstance();
            Context context = Utils.getApp();
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
                    ((ActivityManager) context.getSystemService(ACTIVITY_SERVICE)).getRunningAppProcesses();
            String packageName = context.getPackageName();
            int myPid = android.os.Process.myPid();
            // 只在本应用的主进程中初始化
            boolean isMainProcess = false;
            // Second check that the current pid belongs to the process named after the package, so
            // the setup below runs only once even if the package starts extra processes.
            for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
                if (appProcess.pid == myPid && packageName.equals(appProcess.processName)) {
                    isMainProcess = true;
                    break;
                }
            }
            if (isMainProcess) {
                // Seeds the orientation that onConfigurationChanged compares against.
                AppState.orientation = getResources().getConfiguration().orientation;
                //初始化语言配置
                initLanguage();

                //初始化Toast
                if (ToastUtils2.style == null) {
                    ToastUtils2.style = new ToastStyle();
                }
                boolean notificationsEnabled = true;
                // From API 24 NotificationManager answers directly; below that the app-op check is
                // done through reflection.
                if (Build.VERSION.SDK_INT >= 24) {
                    notificationsEnabled = ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).areNotificationsEnabled();
                } else {
                    AppOpsManager appOps = (AppOpsManager) getSystemService(APP_OPS_SERVICE);
                    ApplicationInfo applicationInfo = getApplicationInfo();
                    String appPackageName = getApplicationContext().getPackageName();
                    int uid = applicationInfo.uid;
                    // A nonzero result from checkOpNoThrow means posting notifications is not
                    // allowed. Any reflection failure is swallowed and leaves notificationsEnabled
                    // at true.
                    try {
                        Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                        if ((Integer) appOpsClass.getMethod("checkOpNoThrow", int.class, int.class, String.class)
                                .invoke(appOps,
                                        (Integer) appOpsClass.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class),
                                        uid, appPackageName) != 0) {
                            notificationsEnabled = false;
                        }
                    } catch (NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException | ClassNotFoundException ignored) {
                    }
                }
                // The toast implementation is chosen once here: ToastSdk25 on API 25 exactly,
                // ToastDefault for other levels with notifications on, and ToastNoNotification
                // when they are off.
                if (notificationsEnabled) {
                    if (Build.VERSION.SDK_INT == 25) {
                        ToastUtils2.toast = new ToastSdk25(this);
                    } else {
                        ToastUtils2.toast = new ToastDefault(this);
                    }
                } else {
                    ToastUtils2.toast = new ToastNoNotification(this);
                }
                // Resolves relative gravity such as START/END against the layout direction, so for
                // example START becomes LEFT in a left-to-right layout.
                int gravity = Gravity.getAbsoluteGravity(ToastUtils2.style.getGravity(),
                        getResources().getConfiguration().getLayoutDirection());
                ToastUtils2.style.getXOffset();
                int yOffset = ToastUtils2.style.getYOffset();
                ToastUtils2.toast.setGravity(gravity, 0, yOffset);
                // The view is built from the application context; the check below rejects a view
                // whose context is anything else.
                View toastView = ToastUtils2.createView(getApplicationContext());
                if (ToastUtils2.toast == null) {
                    throw new IllegalStateException("ToastUtils has not been initialized");
                }
                if (toastView.getContext() != toastView.getContext().getApplicationContext()) {
                    throw new IllegalArgumentException("The view must be initialized using the context of the application");
                }
                Toast toast = ToastUtils2.toast;
                // The toast is cancelled before its view is replaced, then the handler wraps the
                // same configured toast, so this order must be kept.
                if (toast != null) {
                    toast.cancel();
                    ToastUtils2.toast.setView(toastView);
                }
                ToastUtils2.handler = new ToastHandlerWrapper(ToastUtils2.toast);
                ToastUtils2.refreshState(new ToastStateReset());

                // 初始化工具
                UtilsInit();

                // 初始化和Smartrefresh相关
                initRefresh();

                // Both receivers are registered on the application and are never unregistered
                // here, so they live as long as the process.
                registerReceiver(new ScreenStatusReceiver(), new IntentFilter(Intent.ACTION_SCREEN_OFF));
                registerReceiver(new MyNetworkReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

            }

        }
        logLevel = AppConstants.logLevel;
    }

    private void initRefresh() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new VersionUtils());

        //设置全局默认Footer样式
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new RefreshFooterCreator());
    }

    private void UtilsInit() {
        String tag = AppState.tag;
        // These shared empty, loading and error layouts and the two messages below are global
        // defaults used by the common UI and request code.
        GlobalSettings.emptyLayout = R.layout.pager_empty_a1;
        GlobalSettings.loadingLayout = R.layout.load_dialog;
        GlobalSettings.errorLayout = R.layout.pager_error_a1;
        String timeOutMsg = ResUtils.getString(R.string.timeOutMsg);
        String connectExceptionMsg = ResUtils.getString(R.string.connectExceptionMsg);
        CommonUtils.timeoutMessage = timeOutMsg;
        CommonUtils.connectErrorMessage = connectExceptionMsg;
        // The base URL can be overridden with the system property "tabscan.baseUrl"; otherwise the
        // built-in default is used.
        GlobalSettings.baseUrl = System.getProperty("tabscan.baseUrl", "https://apipad.example/");
        CommonUtils.requestConfig = new RequestConfig();
        // The user agent is taken from the platform's "http.agent" property.
        GlobalSettings.userAgent = System.getProperty("http.agent");
        Object configValue = ConfigHolder.value;
        // The application context, not an activity, is held globally so it does not tie the holder
        // to any screen's lifetime.
        ContextHolder.context = getApplicationContext();

        DownloadMgrInitialParams.InitCustomMaker downloadBuilder = new DownloadMgrInitialParams.InitCustomMaker();
        FileDownloadHelper.holdContext(getApplicationContext());
        // The holder takes the new settings and clears the components made from the old ones.
        CustomComponentHolder.getImpl().setInitCustomMaker(downloadBuilder);
        FileDownloadUrlConnection.Configuration clientBuilder = new FileDownloadUrlConnection.Configuration();
        // Connect and read timeouts are 30000 ms (30 s) each, connections go direct without a
        // proxy, and downloads run on at most 3 network threads.
        clientBuilder.connectTimeout(30000);
        clientBuilder.readTimeout(30000);
        clientBuilder.proxy(Proxy.NO_PROXY);
        downloadBuilder.connectionCreator(new FileDownloadUrlConnection.Creator(clientBuilder));
        downloadBuilder.maxNetworkThreadCount(3);

        // 配置OkHttp
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The interceptor logs through java.util.logging at INFO and is added before build(), so
        // every request made through OkGo passes through it.
        SyvilioHttpLoggingInterceptor interceptor = new SyvilioHttpLoggingInterceptor();
        if (interceptor.printLevel == 0) {
            throw new NullPointerException("printLevel == null. Use Level.NONE instead.");
        }
        interceptor.printLevel = 3;
        interceptor.logLevel = Level.INFO;
        builder.addInterceptor(interceptor);
        // OkGo is bound to this application and uses the client built above for its requests.
        OkGo.getInstance().init(this).setOkHttpClient(builder.build());

        final DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        // ScreenMetrics is filled here and read once by BaseActivity's static initializer, so it
        // must be set before that class is first loaded.
        ScreenMetrics.densityDpi = dm.densityDpi;
        ScreenMetrics.widthPixels = dm.widthPixels;
        ScreenMetrics.heightPixels = dm.heightPixels;
        float wPx = Utils.getApp().getResources().getDisplayMetrics().density;
        float hPx = Utils.getApp().getResources().getDisplayMetrics().density;

    }

    public static int INITIAL_VALUE;
}
