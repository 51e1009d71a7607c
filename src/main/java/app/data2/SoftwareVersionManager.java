/*
 * Asks the server for the newest version of the current software code, in the user's language
 * code. The serial number is added as testHwSnCode when it is present. On success it starts a
 * ProSoftwareVersionTask for the reply and then passes the SoftwareProductVersion to every
 * SoftwareVersionListener. On failure it caches the software code and sends onFetchError. The
 * software code is read once per call and shared by both callbacks.
 */
package app.data2;

import android.text.TextUtils;

import callback.RequestCallback;

import com.syvilio.tabscanap.activity.obdgopro.ProSoftwareVersionTask;
import com.syvilio.tabscanap.database.SoftwareProductVersion;
import com.syvilio.tabscanap.util.AppInitializer;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import app.data2.NetRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

import listener.SoftwareVersionListener;

/**
 * 软件版本管理器 — 查询最新软件版本信息。
 *
 * <p>用法：</p>
 * <pre>
 *   SoftwareVersionManager.getInstance().addListener(listener);
 *   SoftwareVersionManager.getInstance().fetchLatestVersion();
 * </pre>
 */
public final class SoftwareVersionManager extends ListenerRegistry<SoftwareVersionListener> {

    public static SoftwareVersionManager instance;

    /**
     * Creates the instance on first use. The field is not volatile and the check is not
     * synchronized.
     */
    public static SoftwareVersionManager getInstance() {
        if (instance == null) {
            instance = new SoftwareVersionManager();
        }
        return instance;
    }

    /**
     * 向服务器查询最新软件版本。
     * <p>回调分发至所有 {@link SoftwareVersionListener}。</p>
     */
    public void fetchLatestVersion() {
        // Read once here, so the success task and the error cache both use the code that was sent,
        // even if the source changes while the request runs.
        String swCode = ResUtils.getSwCode(null);
        HashMap<String, String> prams = new HashMap<>();
        prams.put("swSnCode", swCode);
        String lang = UserUtils.getLangCode();
        prams.put("langCode", lang);
        if (!TextUtils.isEmpty(UserUtils.getSerialNumber())) {
            prams.put("testHwSnCode", UserUtils.getSerialNumber());
        }

        NetRequest.request("api/software-product-versions/latest-byswcode", prams, SoftwareProductVersion.class,
                        new RequestCallback() {
                            @Override
                            public void onSuccess(Object o, String systemTime) {
                                SoftwareProductVersion spv = (SoftwareProductVersion) o;

                                // The task is subscribed on the io scheduler with no observer, and
                                // the listeners below are called right away without waiting for it
                                // to finish.
                                Observable.create(new ProSoftwareVersionTask(3, swCode, spv))
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe();
                                for (SoftwareVersionListener l : snapshotListeners()) {
                                    l.onVersionFetched(spv);
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                // The code is cached before the superclass error handling and
                                // before listeners are told.
                                AppInitializer.cacheSwCode(swCode);
                                super.onError(msg);
                                for (SoftwareVersionListener l : snapshotListeners()) {
                                    l.onFetchError();
                                }
                            }
                        })
                .execute();
    }
}
