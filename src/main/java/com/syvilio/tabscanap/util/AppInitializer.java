package com.syvilio.tabscanap.util;

import java.util.ArrayList;

/**
 * Holds the app list of the current device. init() empties it, so that the next check fetches it
 * again (for example after the device serial changed).
 */
public final class AppInitializer {
    private static final ArrayList<Object> appList = new ArrayList<>();

    private AppInitializer() {
    }

    public static void init() {
        synchronized (appList) {
            appList.clear();
        }
    }

    public static ArrayList<Object> getAppList() {
        return appList;
    }

    /** The software code of the last version check that failed. */
    public static String cachedSwCode;

    public static void cacheSwCode(String swCode) {
        cachedSwCode = swCode;
    }

    public static ArrayList<Object> getItems() {
        return getAppList();
    }

    public static ArrayList<Object> getList() {
        return getAppList();
    }

    /**
     * A brand from its folder and the folder's VerInfo.ini (a properties file): the folder name is
     * the name, "TabScanAP" + the name its software code, Name_xx keys its names by language, Link
     * a library kept elsewhere, icon/<name>.png its logo. Null when the ini can't be read.
     */
    public static com.syvilio.tabscanap.bean.normal.CarBrand parseBrand(java.io.File dir, java.io.File verInfoFile) {
        java.util.Properties prop = new java.util.Properties();
        try (java.io.Reader reader = new java.io.InputStreamReader(new java.io.FileInputStream(verInfoFile), java.nio.charset.StandardCharsets.UTF_8)) {
            prop.load(reader);
        } catch (java.io.IOException e) {
            return null;
        }
        com.syvilio.tabscanap.bean.normal.CarBrand brand = new com.syvilio.tabscanap.bean.normal.CarBrand();
        brand.name = dir.getName();
        brand.swsncode = "TabScanAP" + brand.name;
        brand.vehiVer = prop.getProperty("VehiVer");
        brand.link = prop.getProperty("Link");
        brand.path = dir.getPath();
        java.io.File logo = new java.io.File(dir, "icon" + java.io.File.separator + brand.name + ".png");
        brand.logoUri = logo.exists() ? logo.getPath() : null;
        brand.fileSize = com.blankj.utilcode.util.FileUtils.getLength(dir);
        brand.lastModifyDate = com.blankj.utilcode.util.TimeUtils.millis2String(verInfoFile.lastModified());
        brand.iniValues = new java.util.HashMap<>();
        brand.nameWithLanguage = new java.util.HashMap<>();
        for (String key : prop.stringPropertyNames()) {
            brand.iniValues.put(key, prop.getProperty(key));
            if (key.toLowerCase().startsWith("name_")) {
                brand.nameWithLanguage.put(key.substring(5).toLowerCase(), prop.getProperty(key));
            }
        }
        if (brand.nameWithLanguage.isEmpty()) {
            brand.nameWithLanguage.put(UserUtils.getLanguage().toLowerCase(), brand.name);
        }
        return brand;
    }
}
