package com.syvilio.tabscanap.bean.normal;

/** One item of the A1 "mine" grid: icon, title and the count shown on its badge. */
public class A1MianMineGvBean {
    public final int iconRes;
    public final int titleRes;
    public int badge;

    public A1MianMineGvBean(int iconRes, int titleRes) {
        this(iconRes, titleRes, 0);
    }

    public A1MianMineGvBean(int iconRes, int titleRes, int badge) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.badge = badge;
    }
}
