/*
 * Stores a successful HarewareMessage response as JSON in SharedPreferences under
 * "HarewareMessage", replacing any earlier value; errors leave the stored value unchanged.
 */
package com.syvilio.tabscanap.util;

import callback.RequestCallback;
import com.alibaba.fastjson2.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.syvilio.tabscanap.bean.net.HarewareMessage;

public final class HardwareMessageCallback extends RequestCallback {

    @Override
    public void onSuccess(Object object, String description) {
        HarewareMessage msg = (HarewareMessage) object;
        String report = JSON.toJSONString(msg);
        SPUtils.getInstance().put("HarewareMessage", report);
    }

    @Override
    public void onError(String errorMessage) {
    }

}
