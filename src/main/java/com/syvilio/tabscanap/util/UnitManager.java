/*
 * Holds the chosen unit system in a static field that getUnitType reads; load must run first to
 * pick up the stored choice.
 */
package com.syvilio.tabscanap.util;

import com.blankj.utilcode.util.SPUtils;
import com.syvilio.tabscanap.bean.enumeration.UnitType;

/**
 * The unit system the user chose (SharedPreferences s_setting_unit), metric unless set.
 */
public final class UnitManager {
    public static UnitType unitType = UnitType.TYPE_ME;

    private UnitManager() {
    }

    public static void load() {
        String name = SPUtils.getInstance().getString("s_setting_unit", UnitType.TYPE_ME.name());
        // Any stored name other than TYPE_EN's falls back to metric.
        unitType = UnitType.TYPE_EN.name().equals(name) ? UnitType.TYPE_EN : UnitType.TYPE_ME;
    }

    public static UnitType getUnitType() {
        return unitType;
    }
}
