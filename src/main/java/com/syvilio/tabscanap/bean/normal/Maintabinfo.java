/*
 * Plain holder for a title string, an int passed as img and stored as topResId, and a Class that
 * callers may pass as null.
 */
package com.syvilio.tabscanap.bean.normal;

import androidx.annotation.Nullable;

public class Maintabinfo {
    public String titleResId;
    public int topResId;
    public Class clz;

    public Maintabinfo(String titleResId, int img, @Nullable Class clz) {
        this.titleResId = titleResId;
        this.topResId = img;
        this.clz = clz;
    }
}
