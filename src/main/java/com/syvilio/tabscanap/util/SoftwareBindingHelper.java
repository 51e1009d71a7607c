/*
 * Sends a one-time request binding this software to the current hardware serial number, and
 * records completion in SharedPreferences under the serial followed by "APP_PRO".
 */
package com.syvilio.tabscanap.util;

import callback.TypedApiCallback;
import com.blankj.utilcode.util.SPUtils;
import com.syvilio.tabscanap.database.SoftwareProductVersion;

import java.util.HashMap;

public final class SoftwareBindingHelper {

    /**
     * Binds the software to the hardware if needed.
     */
    public static void bindSoftwareIfNeeded() {
        SPUtils spu = SPUtils.getInstance();
        String sn = UserUtils.getSnCode();
        String key = sn + "APP_PRO";
        // The flag is written only in onComplete, so a request that never completes is sent again
        // on the next call.
        if (spu.getBoolean(key, false)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("swSnCode", "TabScanAPEobd");
        params.put("hwSnCode", UserUtils.getSnCode());
        com.xiaomi.push.BackendApi.postJson("api/hardware-products/bindSoftware", params, SoftwareProductVersion.class, new TypedApiCallback() {
            @Override
            public void onComplete() {
                SPUtils.getInstance().put(UserUtils.getSnCode() + "APP_PRO", true);
            }
        }).b();
    }
}
