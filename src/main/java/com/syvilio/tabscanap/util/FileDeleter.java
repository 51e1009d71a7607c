package com.syvilio.tabscanap.util;

import android.content.Intent;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.syvilio.tabscanap.database.CollectLogNew;
import com.syvilio.tabscanap.service.UploadService;

import java.util.Date;

import app.common.util.CommonUtils;
import config.DateFormats;

/**
 * The diagnosis logs collected for feedback, one CollectLogNew row each.
 */
public final class FileDeleter {
    /** The log of the session that runs now, until that session ends. */
    private static CollectLogNew collecting;

    private FileDeleter() {
    }

    /**
     * Records the log that the VCI starts writing (Communication.AutoLogStart) for a session on
     * the vehicle, under CollectData/AutoLog; status 0 while it is being collected.
     */
    public static void collectLog(String vehicleModel, String vin) {
        CollectLogNew log = new CollectLogNew();
        log.setVehicleModel(vehicleModel);
        log.setVin(vin);
        log.setCreateTime(new Date());
        log.setLastTime(System.currentTimeMillis());
        log.setStatus(0);
        log.setSourceLogPath(String.format("%s/CollectData/AutoLog/%s-%s.log", AppDirs.getRoot(),
                DateFormats.preciseTimeFormat.format(log.getCreateTime()), ApkInstaller.toFileName(CommonUtils.safeText(vehicleModel))));
        DatabaseHelper.getDaoSession().getCollectLogNewDao().insert(log);
        collecting = log;
    }

    /** The session that collected the log ended: UploadService zips the log and completes its row. */
    public static void endCollect() {
        if (collecting == null) {
            return;
        }
        Intent intent = new Intent(Utils.getApp(), UploadService.class);
        intent.putExtra("collectLog", collecting);
        intent.putExtra("autoLogPath", collecting.getSourceLogPath());
        Utils.getApp().startService(intent);
        collecting = null;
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
