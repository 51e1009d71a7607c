/*
 * Completes the VIN lookup step of report building. Given the lookup result, it finds the car of
 * the returned level id in the levelidtocar database and attaches its brand, model and year,
 * together with the VIN, to the report and to VersionUtils' cache. The listener only ever
 * completes the emitter, with no value or error, so the subscriber goes on whether or not a car
 * was found.
 */
package com.syvilio.tabscanap.util;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.blankj.utilcode.util.CloseUtils;
import com.syvilio.tabscanap.bean.net.ReportAdditional;
import com.syvilio.tabscanap.bean.net.ReportBean;
import com.syvilio.tabscanap.bean.net.VinGetBean;
import com.syvilio.tabscanap.database.DaoMaster;
import com.syvilio.tabscanap.database.LevelIdToCar;
import com.syvilio.tabscanap.database.LevelIdToCarDao;

import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Finishes a report's VIN lookup: the car of the level id found becomes the report's additional
 * data (and the cached one), then the emitter completes, found or not.
 */
public final class ReportCallback implements VinReportQuery.ResultListener {
    private final ReportBean reportBean;
    private final String vin;
    private final ObservableEmitter<?> emitter;

    public ReportCallback(ReportBean reportBean, String vin, ObservableEmitter<?> emitter) {
        this.reportBean = reportBean;
        this.vin = vin;
        this.emitter = emitter;
    }

    @Override
    public void onResult(VinGetBean.ResultBean bean) {
        // A null result or an empty level id skips the lookup and leaves the report without
        // additional data.
        if (bean != null && !TextUtils.isEmpty(bean.LevelId)) {
            SQLiteDatabase database = DatabaseHelper.openDatabase("levelidtocar.db");
            List<LevelIdToCar> cars = new DaoMaster(database).newSession().getLevelIdToCarDao().queryBuilder()
                    .where(LevelIdToCarDao.Properties.Levelid.eq(bean.LevelId)).build().list();
            // The database is closed as soon as the query's list has been returned.
            CloseUtils.closeIO(database);
            if (!cars.isEmpty()) {
                // When several rows share the level id, the first one is used.
                LevelIdToCar car = cars.get(0);
                ReportAdditional additional = new ReportAdditional();
                additional.setVin(vin);
                additional.setBrand(car.brand);
                additional.setCarinfo(car.model);
                additional.setYear(car.year);
                VersionUtils.cachedAdditional = additional;
                reportBean.setAdditional(additional);
            }
        }
        emitter.onComplete();
    }
}
