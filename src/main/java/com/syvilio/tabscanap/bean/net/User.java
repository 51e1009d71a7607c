package com.syvilio.tabscanap.bean.net;

/**
 * The signed-in account as the backend's api/account returns it.
 */
public class User {
}
