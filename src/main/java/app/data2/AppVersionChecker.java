/*
 * Asks the server for the newest version of a fixed software code and compares it with the
 * installed app's version name. Each call sends one request. The reply is passed to every
 * registered AppVersionListener: onNewVersion when ApkInstaller.compareVersion returns true,
 * onAlreadyLatest with a localized message otherwise, and onCheckFailed with the error text when
 * the request fails. Listeners must be added before checkLatestVersion, because each result goes
 * to the snapshot taken at that moment.
 */
package app.data2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import callback.TypedApiCallback;

import com.blankj.utilcode.util.Utils;
import com.syvilio.tabscanap.database.SoftwareProductVersion;
import com.syvilio.tabscanap.util.ApkInstaller;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;
import app.data2.NetRequest;

import java.util.HashMap;

import listener.AppVersionListener;
import logging.LogHelper;

/**
 * 应用版本更新检查器 — 查询服务器最新版本并与本地版本比较。
 *
 * <p>使用方式：</p>
 * <pre>
 *   AppVersionChecker.InstanceHolder.instance.addListener(listener);
 *   AppVersionChecker.InstanceHolder.instance.checkLatestVersion();
 * </pre>
 */
public final class AppVersionChecker extends ListenerRegistry<AppVersionListener> {

    public void checkLatestVersion() {
        HashMap<String, String> params = new HashMap<>();
        // The software code and the language code are fixed values and do not depend on the device
        // locale.
        params.put("swSnCode", "OBDGOPRO");
        // The device serial goes out as testHwSnCode only when it is non-empty, so a device with
        // no serial sends a request with one less parameter.
        if (!TextUtils.isEmpty(UserUtils.getSerialNumber())) {
            params.put("testHwSnCode", UserUtils.getSerialNumber());
        }
        params.put("langCode", "EN");

        NetRequest.request("api/software-product-versions/latest-byswcode", params, SoftwareProductVersion.class,
                new TypedApiCallback() {
                    @Override
                    public void onSuccess(Object result, String systemTime) {
                        SoftwareProductVersion sp = (SoftwareProductVersion) result;
                        String serviceVersion = sp.getVersionNo();
                        // 读取本地安装包的版本名
                        Context context = Utils.getApp();
                        String packageName = context.getPackageName();
                        String localVersion;
                        // A blank package name or a failed PackageInfo lookup leaves localVersion
                        // null, and that null is still passed to compareVersion.
                        if (packageName == null || packageName.trim().length() == 0) {
                            LogHelper.log("AAAAAA-null");
                            localVersion = null;
                        } else {
                            try {
                                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                                LogHelper.log("AAAAAA" + packageInfo.versionName);
                                localVersion = packageInfo.versionName;
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogHelper.log("AAAAAA" + e.getMessage());
                                localVersion = null;
                            }
                        }
                        // Only the boolean result is used here: true sends the server's
                        // SoftwareProductVersion to onNewVersion, false sends the latest-version
                        // string to onAlreadyLatest.
                        boolean inService = ApkInstaller.compareVersion(serviceVersion, localVersion);
                        if (inService) {
                            for (AppVersionListener l : snapshotListeners()) {
                                l.onNewVersion(sp);
                            }
                        } else {
                            String err = ResUtils.getString(R.string.latest_version_of_apk);
                            for (AppVersionListener l : snapshotListeners()) {
                                l.onAlreadyLatest(err);
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // A request failure goes straight to the listeners; the local version is
                        // not read on this path.
                        for (AppVersionListener l : snapshotListeners()) {
                            l.onCheckFailed(msg);
                        }
                    }
                }).execute();
    }

    /**
     * The holder class creates the shared instance when it is first used; callers reach it through
     * InstanceHolder.instance.
     */
    public static final class InstanceHolder {
        public static final AppVersionChecker instance = new AppVersionChecker();
    }
}
