package com.syvilio.tabscanap.util;

import com.syvilio.tabscanap.bean.net.User;

import callback.RequestCallback;

/**
 * Keeps the account that api/account returns.
 */
public class AccountCallback extends RequestCallback {
    @Override
    public void onSuccess(Object result, String message) {
        UserUtils.saveUser((User) result);
    }
}
