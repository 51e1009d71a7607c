package com.syvilio.tabscanap.util;

import com.blankj.utilcode.util.FileUtils;
import com.syvilio.tabscanap.database.CollectLogNew;

import java.util.Date;

/**
 * The diagnosis logs collected for feedback, one CollectLogNew row each.
 */
public final class FileDeleter {
    private FileDeleter() {
    }

    /**
     * Records the log that the VCI starts writing (Communication.AutoLogStart) for a session on
     * the vehicle; status 0 while it is being collected.
     */
    public static void collectLog(String vehicleModel, String vin) {
        CollectLogNew log = new CollectLogNew();
        log.setVehicleModel(vehicleModel);
        log.setVin(vin);
        log.setCreateTime(new Date());
        log.setLastTime(System.currentTimeMillis());
        log.setStatus(0);
        DatabaseHelper.getDaoSession().getCollectLogNewDao().insert(log);
    }

    /** The collected logs that are complete (status not 0), latest first. */
    public static java.util.List<CollectLogNew> getCollectLogs() {
        return DatabaseHelper.getDaoSession().getCollectLogNewDao().queryBuilder()
                .where(com.syvilio.tabscanap.database.CollectLogNewDao.Properties.Status.notEq(0))
                .orderDesc(com.syvilio.tabscanap.database.CollectLogNewDao.Properties.LastTime).list();
    }

    /** Deletes the log's source file and zip, then its row. */
    public static void delete(CollectLogNew log) {
        FileUtils.delete(log.getSourceLogPath());
        FileUtils.delete(log.getZipPath());
        DatabaseHelper.getDaoSession().getCollectLogNewDao().delete(log);
    }
}
