/*
 * Static start-up steps for an Application, each setting shared state that other code reads: the
 * activity stack, the screen adapter, the resource locale, the API host and error texts, and the
 * refresh-list defaults. FileUploader reads GlobalSettings.baseUrl when it first builds its
 * client, so initNetwork must run before the first upload.
 */
package lib.shared.app.init;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.internal.measurement.GlobalSettings;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syvilio.tabscanap.util.ActivityStack;
import com.syvilio.tabscanap.util.LocaleConfig;
import com.syvilio.tabscanap.util.RefreshFooterCreator;
import com.syvilio.tabscanap.util.VersionUtils;

import app.common.util.CommonUtils;
import lib.shared.app.util.ScreenAdapter;
import network.RequestConfig;

/**
 * The start-up steps of the other version's Application.
 */
public final class AppInitializer {
    public static ScreenAdapter screenAdapter;

    private AppInitializer() {
    }

    /** The name of the process this code runs in, or null when it is not found. */
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches this process's pid against the running processes. When nothing matches, the
        // result is null, so callers must handle a missing name.
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }

    public static void init(Application app) {
        // Called only for its side effect; the returned instance is dropped.
        ActivityStack.getInstance();
    }

    public static void setScreenAdapter(ScreenAdapter adapter) {
        screenAdapter = adapter;
    }

    public static void updateResources(Resources resources) {
        LocaleConfig.apply(resources);
    }

    /** The API host (a system property may point it elsewhere) and the request error texts. */
    public static void initNetwork(Application app, String host, String timeoutMsg, String connectMsg) {
        // When the property is absent, getProperty returns the passed host.
        GlobalSettings.baseUrl = System.getProperty("tabscan.baseUrl", host);
        CommonUtils.timeoutMessage = timeoutMsg;
        CommonUtils.connectErrorMessage = connectMsg;
        // A fresh RequestConfig carries 30000 ms connect and read timeouts.
        CommonUtils.requestConfig = new RequestConfig();
        OkGo.getInstance().init(app);
    }

    public static void initModules(Application app) {
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new VersionUtils());
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new RefreshFooterCreator());
    }
}
