/*
 * Saves the user from a successful account request through UserUtils.saveUser.
 */
package com.syvilio.tabscanap.util;

import com.syvilio.tabscanap.bean.net.User;

import callback.RequestCallback;

/**
 * Keeps the account that api/account returns.
 */
public class AccountCallback extends RequestCallback<User> {
    @Override
    public void onSuccess(User user, String json) {
        UserUtils.saveUser(user);
    }
}
