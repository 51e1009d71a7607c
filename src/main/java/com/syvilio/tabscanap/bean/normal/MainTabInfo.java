package com.syvilio.tabscanap.bean.normal;

/**
 * One bottom tab: its title, the icon drawn above the title, and the fragment class it shows.
 */
public final class MainTabInfo {
    public final String titleResId;
    public final int topResId;
    public final Class<?> clz;

    public MainTabInfo(String titleResId, int topResId, Class<?> clz) {
        this.titleResId = titleResId;
        this.topResId = topResId;
        this.clz = clz;
    }
}
