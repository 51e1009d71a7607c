package com.syvilio.tabscanap.util;

import com.syvilio.tabscanap.bean.diag.CDispListBeanEvent;

/** Texts of the engine's list rows. */
public final class DiagItemUtils {
    private DiagItemUtils() {
    }

    /** The row's name: its first column, or "" when it has none. */
    public static String getItemName(CDispListBeanEvent.Item item) {
        return item.texts.isEmpty() ? "" : item.texts.get(0);
    }
}
