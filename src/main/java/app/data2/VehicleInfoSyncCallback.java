/*
 * Applies a vehicle info sync response and reports its decode result to the DecodeResultHub
 * listeners. The model rows update the Chinese or English model table in vehicle.db, chosen by
 * UserUtils.isChinese. They are applied only when the response version is higher than the one
 * stored in preferences for that language. The database is closed in finally whatever happens.
 * Listeners then get onDecoded with the first decode entry or onNoResult, and onError when the
 * request fails.
 */
package app.data2;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.SPUtils;
import com.syvilio.tabscanap.bean.net.VehicleInfoDB;
import com.syvilio.tabscanap.bean.net.VehicleLevelBean;
import com.syvilio.tabscanap.database.DaoMaster;
import com.syvilio.tabscanap.database.DaoSession;
import com.syvilio.tabscanap.database.VehicleModelsCN;
import com.syvilio.tabscanap.database.VehicleModelsEN;
import com.syvilio.tabscanap.util.DatabaseHelper;
import com.syvilio.tabscanap.util.JsonUtils;
import com.syvilio.tabscanap.util.LogConfig;
import com.syvilio.tabscanap.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

import callback.RequestCallback;

public final class VehicleInfoSyncCallback extends RequestCallback {
    public final DecodeResultHub hub;

    public VehicleInfoSyncCallback(DecodeResultHub hub) {
        this.hub = hub;
    }

    @Override
    public void onResult(Object o, String respJson) {
        VehicleInfoDB result = (VehicleInfoDB) o;
        int logLevel = LogConfig.level;
        SQLiteDatabase database = DatabaseHelper.openDatabase("vehicle.db");
        try {
        DaoSession session = new DaoMaster(database).newSession();
        // Apply model rows newer than the stored version; delete flag "1" removes a row
        if (UserUtils.isChinese()) {
            // Stored 5 and new 7 applies the rows and stores 7; stored 7 and new 7 skips them, so
            // a repeated response is not applied twice.
            if (SPUtils.getInstance().getLong("VehicleInfoVerC") < result.getNewVersionResult()) {
                for (String json : result.getModelResult()) {
                    VehicleModelsCN model = JsonUtils.fromJson(json, VehicleModelsCN.class);
                    if (TextUtils.equals(model.getDeleteFlag(), "1")) {
                        session.getVehicleModelsCNDao().deleteByKey(model.getId());
                        continue;
                    }
                    // insertOrReplace overwrites a row with the same key, so changed models are
                    // updated in place.
                    session.getVehicleModelsCNDao().insertOrReplace(model);
                }
                result.getNewVersionResult();
                logLevel = LogConfig.level;
                // The version is written only after every row is applied. If a row throws, the
                // stored version stays at the old value and a later response with the same version
                // is applied again.
                SPUtils.getInstance().put("VehicleInfoVerC", result.getNewVersionResult());
            }
        } else if (SPUtils.getInstance().getLong("VehicleInfoVerE") < result.getNewVersionResult()) {
            for (String json : result.getModelResult()) {
                VehicleModelsEN model = JsonUtils.fromJson(json, VehicleModelsEN.class);
                if (TextUtils.equals(model.getDeleteFlag(), "1")) {
                    session.getVehicleModelsENDao().deleteByKey(model.getId());
                    continue;
                }
                session.getVehicleModelsENDao().insertOrReplace(model);
            }
            result.getNewVersionResult();
            logLevel = LogConfig.level;
            SPUtils.getInstance().put("VehicleInfoVerE", result.getNewVersionResult());
        }
        } finally {
            CloseUtils.closeIO(database);
        }
        // Decode results are reported whether or not the model rows were applied; only the first
        // entry is passed on.
        List<VehicleLevelBean> decodeResult = result.getDecodeResult();
        if (decodeResult != null && result.getDecodeResult().size() != 0) {
            VehicleLevelBean bean = result.getDecodeResult().get(0);
            // Listeners are called over a clone, so one that adds or removes itself during the
            // call does not disturb the loop.
            for (DecodeResultHub.DecodeResultListener listener : (ArrayList<DecodeResultHub.DecodeResultListener>) hub.listeners.clone()) {
                listener.onDecoded(bean);
            }
        } else {
            for (DecodeResultHub.DecodeResultListener listener : (ArrayList<DecodeResultHub.DecodeResultListener>) hub.listeners.clone()) {
                listener.onNoResult();
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        super.onFailure(msg);
        for (DecodeResultHub.DecodeResultListener listener : (ArrayList<DecodeResultHub.DecodeResultListener>) hub.listeners.clone()) {
            listener.onError();
        }
    }
}
