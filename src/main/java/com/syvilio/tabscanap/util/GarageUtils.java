package com.syvilio.tabscanap.util;

import com.syvilio.tabscanap.database.Garage;
import com.syvilio.tabscanap.database.GarageDao;

import java.util.List;

/**
 * The signed-in user's cars as stored in the Garage table; the most recently selected one first.
 */
public final class GarageUtils {
    private GarageUtils() {
    }

    public static List<Garage> getGarages() {
        return DatabaseHelper.getDaoSession().getGarageDao().queryBuilder()
                .where(GarageDao.Properties.UserName.eq(UserUtils.getUserName()))
                .orderDesc(GarageDao.Properties.Last_select)
                .list();
    }

    /** The car selected last, or null when the user has none. */
    public static Garage getCurrentGarage() {
        List<Garage> garages = getGarages();
        return garages.isEmpty() ? null : garages.get(0);
    }
}
