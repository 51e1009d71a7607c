package com.syvilio.tabscanap.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

/**
 * The signed-in user's session and the app language, kept in the default SharedPreferences.
 */
public final class UserUtils {
    private static final String KEY_LANGUAGE = "user_language";
    private static final String KEY_TOKEN = "Authorization";
    private static final String KEY_LOGIN = "is_login";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_SN = "serial";

    private UserUtils() {
    }

    /** "CN", "HK" or "EN". */
    public static void setLanguage(String language) {
        SPUtils.getInstance().put(KEY_LANGUAGE, language);
    }

    public static String getLanguage() {
        return SPUtils.getInstance().getString(KEY_LANGUAGE, "EN");
    }

    public static String getLanguageCode() {
        return getLanguage();
    }

    public static String getLangCode() {
        return getLanguage();
    }

    public static boolean isSimplifiedChinese() {
        return "CN".equals(getLanguage());
    }

    public static boolean isTraditionalChinese() {
        return "HK".equals(getLanguage());
    }

    public static boolean isChinese() {
        return isSimplifiedChinese() || isTraditionalChinese();
    }

    /** The stored "Bearer …" value sent as the Authorization header. */
    public static String getToken() {
        return SPUtils.getInstance().getString(KEY_TOKEN, "");
    }

    public static void setToken(String token) {
        SPUtils.getInstance().put(KEY_TOKEN, token);
    }

    public static void setAuthorization(String token) {
        setToken(token);
    }

    public static boolean isLoggedIn() {
        return SPUtils.getInstance().getBoolean(KEY_LOGIN, false) && !TextUtils.isEmpty(getToken());
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static void setLoggedIn(boolean loggedIn) {
        SPUtils.getInstance().put(KEY_LOGIN, loggedIn);
    }

    public static void setLogin(boolean loggedIn) {
        setLoggedIn(loggedIn);
    }

    public static String getUsername() {
        return SPUtils.getInstance().getString(KEY_USERNAME, "");
    }

    public static String getUserName() {
        return getUsername();
    }

    public static void setUsername(String username) {
        SPUtils.getInstance().put(KEY_USERNAME, username);
    }

    public static void setUserName(String username) {
        setUsername(username);
    }

    public static void saveAccount(String account) {
        setUsername(account);
    }

    public static void setAccount(String account) {
        setUsername(account);
    }

    public static String getPassword() {
        return SPUtils.getInstance().getString(KEY_PASSWORD, "");
    }

    public static void setPassword(String password) {
        SPUtils.getInstance().put(KEY_PASSWORD, password);
    }

    public static void savePassword(String password) {
        setPassword(password);
    }

    /** The serial number of the bound VCI, as AppInitTask stores it; empty until one has been read. */
    public static String getSnCode() {
        return SPUtils.getInstance().getString(KEY_SN, "");
    }

    /** The test code sent with a repeated login; empty unless one was stored. */
    public static String getTestCode() {
        return SPUtils.getInstance().getString("test_code", "");
    }

    public static String getSerialNumber() {
        return getSnCode();
    }

    public static String getSerial() {
        return getSnCode();
    }

    public static String getSn() {
        return getSnCode();
    }

    /** Stores the signed-in account as JSON. */
    public static void saveUser(com.syvilio.tabscanap.bean.net.User user) {
        SPUtils.getInstance().put("user", com.blankj.utilcode.util.GsonUtils.toJson(user));
    }

    /** The account's user type; 0 until one is stored under "user_type". */
    public static int getUserType() {
        return SPUtils.getInstance().getInt("user_type", 0);
    }

    /** The language code handed to a vehicle library: as stored ("CN") or lower case ("cn"). */
    public static String getVehicleLanguage(boolean upperCase) {
        return upperCase ? getLanguage() : getLanguage().toLowerCase(java.util.Locale.ROOT);
    }

    public static String getLoginName() {
        return getUsername();
    }

    public static String getLoginUserName() {
        return getUsername();
    }

    /** The stored account, or null when none is stored under "user". */
    public static com.syvilio.tabscanap.bean.net.User getUser() {
        String json = SPUtils.getInstance().getString("user", "");
        return TextUtils.isEmpty(json) ? null : com.blankj.utilcode.util.GsonUtils.fromJson(json, com.syvilio.tabscanap.bean.net.User.class);
    }

    /** Adapter model number from its serial (T1, T2 or T3 series); 0 until one is known. */
    public static void setDeviceType(int type) {
        SPUtils.getInstance().put("device_type", type);
    }

    public static int getApkModel() {
        return SPUtils.getInstance().getInt("device_type", 0);
    }

    /** Whether the new EOBD icon set is chosen; off until set under "new_icon". */
    public static boolean isNewIconEnabled() {
        return SPUtils.getInstance().getBoolean("new_icon", false);
    }

    public static String getAccount() {
        return getUsername();
    }

    /** The platform the verification codes are asked for: this app's name, as the login sends it. */
    public static String getPlatformName() {
        return "OBDGOPRO";
    }

    /**
     * Whether accounts of this version are e-mail addresses only. Its accounts are phone numbers or
     * e-mail addresses (registration takes either), so they are not.
     */
    public static boolean isEmailAccount() {
        return false;
    }

    public static boolean isEmailLogin() {
        return isEmailAccount();
    }

    /** A signed-in user changes the password of the own account rather than recovering a lost one. */
    public static boolean isSupportAccount() {
        return isLoggedIn();
    }

    /** Whether the report list is limited to a date range (StartDate/EndDate, in milliseconds). */
    public static boolean hasDateRange() {
        return SPUtils.getInstance().getLong("StartDate", 0) > 0 && SPUtils.getInstance().getLong("EndDate", 0) > 0;
    }

    /** First day of the report date range; the epoch when none is set. */
    public static java.util.Date getStartDate() {
        return new java.util.Date(SPUtils.getInstance().getLong("StartDate", 0));
    }

    public static java.util.Date getEndDate() {
        return new java.util.Date(SPUtils.getInstance().getLong("EndDate", 0));
    }

    public static void clearDateRange() {
        SPUtils.getInstance().remove("StartDate");
        SPUtils.getInstance().remove("EndDate");
    }

    public static boolean isChineseLocale() {
        return isSimplifiedChinese();
    }

    public static boolean isHongKongLocale() {
        return isTraditionalChinese();
    }

    /** The VCI's serial and password as read from it when it was bound (AppInitTask stores both). */
    public static String getVciSerial() {
        return getSnCode();
    }

    public static String getVciPassword() {
        return SPUtils.getInstance().getString("checkcode", "");
    }

    /** Stores the account as getUser reads it back. */
    /** Whether this app is bound to the user's adapter (set when the binding succeeded). */
    public static boolean isBound() {
        return SPUtils.getInstance().getBoolean(getSnCode() + "APP_PRO", false);
    }

    /** Reports carry the first watermark in a Chinese interface, the third otherwise. */
    public static boolean useFirstWatermark() {
        return isChinese();
    }

    /** The connected VCI's product type and firmware version as stored under "vcitypever"; the VCI's type when none is stored. */
    public static com.syvilio.tabscanap.bean.normal.VciUpdateTypeBean getCurrentProduct() {
        String json = SPUtils.getInstance().getString("vcitypever", "");
        if (!json.isEmpty()) {
            return com.blankj.utilcode.util.GsonUtils.fromJson(json, com.syvilio.tabscanap.bean.normal.VciUpdateTypeBean.class);
        }
        com.syvilio.tabscanap.bean.normal.VciUpdateTypeBean bean = new com.syvilio.tabscanap.bean.normal.VciUpdateTypeBean();
        bean.setType(com.syvilio.tabscanap.jni.diagnostic.so.Communication.GetVciProductType());
        return bean;
    }

    /** The shop's sales area of the user: the domestic one (1) is that of the Chinese language setting. */
    public static boolean isDomesticArea() {
        return isSimplifiedChinese();
    }

    /** The language sent to the server with a request. */
    public static String getNetLanguage() {
        return getLanguage();
    }

    /** The web search of the engine chosen under "s_setting_search" (Google unless another is set), ready for the query. */
    public static String getSearchUrl() {
        String engine = SPUtils.getInstance().getString("s_setting_search", "google");
        if ("Bing".equalsIgnoreCase(engine)) {
            return "https://www.bing.com/search?q=";
        }
        if ("yahoo".equalsIgnoreCase(engine)) {
            return "https://search.yahoo.com/search?p=";
        }
        return "https://www.google.com/search?q=";
    }

    /** The VCI's series (1 for T1), as its serial tells. */
    public static int getVciType() {
        return getApkModel();
    }

    /** The language of the app's software, as pushes name it. */
    public static String getSoftwareLanguage() {
        return getLanguage();
    }

    /** Stores the signed-in account's details as JSON; empty clears them. */
    public static void setUserInfo(String json) {
        SPUtils.getInstance().put("user", json);
    }

    /** Drops the login flag when no token is kept, so that the flag and the token agree. */
    public static void checkLoginState() {
        if (TextUtils.isEmpty(getToken())) {
            setLoggedIn(false);
        }
    }

    /** Keeps the cars found on storage, as JSON, for the next start. */
    public static void saveLocalCars(java.util.List<com.syvilio.tabscanap.bean.normal.CarBrand> cars) {
        SPUtils.getInstance().put("local_cars", com.alibaba.fastjson2.JSON.toJSONString(cars));
    }

    /** Trouble codes are looked up in the simplified Chinese table (the "CN" language). */
    public static boolean isChinaUser() {
        return isSimplifiedChinese();
    }

    /** Trouble codes are looked up in the traditional Chinese table (the "HK" language). */
    public static boolean isHongKongUser() {
        return isTraditionalChinese();
    }

    /** The web lookup a trouble code is appended to: the search engine the user chose. */
    public static String getBaseUrl() {
        return getSearchUrl();
    }

    /** The saved login kept for the next start's automatic login (its password); empty clears it. */
    public static void setLoginInfo(String info) {
        setPassword(info);
    }
}
