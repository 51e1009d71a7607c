package com.syvilio.tabscanap.util;

import com.syvilio.tabscanap.bean.net.VehicleAllBean;
import com.syvilio.tabscanap.bean.net.VinGetBean;
import com.xiaomi.push.BackendApi;

import java.util.HashMap;

import callback.RequestCallback;

/** Looks a VIN up on the server (api/vin/vehicle/all) and hands the vehicle's level id on. */
public final class VinReportQuery {

    /** Told once per query: the result, or null when the VIN was not found or the request failed. */
    public interface ResultListener {
        void onResult(VinGetBean.ResultBean bean);
    }

    public static void query(String vin, ResultListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("vin", vin);
        BackendApi.get("api/vin/vehicle/all", params, VehicleAllBean.class, new RequestCallback<VehicleAllBean>() {
            private boolean answered;

            @Override
            public void onResult(VehicleAllBean data, String json) {
                answered = true;
                VinGetBean.ResultBean bean = null;
                if (data != null && data.Result != null) {
                    bean = new VinGetBean.ResultBean();
                    bean.LevelId = data.Result.LevelId;
                }
                listener.onResult(bean);
            }

            @Override
            public void onFinish() {
                if (!answered) {
                    listener.onResult(null);
                }
            }
        }).b();
    }
}
