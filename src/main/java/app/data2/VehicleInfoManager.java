/*
 * Queries api/vin/vehicle/all for one VIN, optionally limited to a mileage range, and reports to
 * ReportCallback listeners. They get showVehicleInfo on a successful result, onRequestError with a
 * message otherwise, and hideOilResult in the completion callback.
 */
package app.data2;

import android.text.TextUtils;

import com.syvilio.tabscanap.bean.net.VehicleAllBean;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

import java.util.ArrayList;
import java.util.HashMap;

import callback.RequestCallback;
import listener.ReportCallback;

/**
 * Fetches the vehicle data for a VIN from api/vin/vehicle/all and notifies
 * the registered ReportCallbacks.
 */
public final class VehicleInfoManager extends ListenerRegistry<ReportCallback> {

    public static final VehicleInfoManager instance = new VehicleInfoManager();

    /**
     * Request the vehicle data. The mileage range is only sent when max is
     * set; an empty min is then sent as "0".
     */
    public final void queryVehicleAll(String vin, String min, String max) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("vin", vin);

        // Without max, no range is sent, even if min is given. With max set and min empty, for
        // example min "" and max "5000", the request carries startmiles "0" and endmiles "5000".
        if (!TextUtils.isEmpty(max)) {
            if (TextUtils.isEmpty(min)) min = "0";
            map.put("startmiles", min);
            map.put("endmiles", max);
        }

        NetRequest.get(
                "api/vin/vehicle/all",
                map,
                VehicleAllBean.class,
                new RequestCallback() {
                    // Listeners hide the oil result in this callback, separately from the success
                    // and error notifications.
                    @Override
                    public void onComplete() {
                        ArrayList<ReportCallback> snapshot = snapshotListeners();
                        for (int i = 0, n = snapshot.size(); i < n; i++) snapshot.get(i).hideOilResult();
                    }

                    @Override
                    public void onError(String msg) {
                        notifyError(msg);
                    }

                    @Override
                    public void onTypedSuccess(Object bean, String msg) {
                        VehicleAllBean response = (VehicleAllBean) bean;
                        VehicleAllBean.InfoBean info = response.Info;
                        VehicleAllBean.ResultBean result = response.Result;

                        // A missing Result is reported with the generic empty-view text, before
                        // Info is read.
                        if (result == null) {
                            notifyError(ResUtils.getString(R.string.empty_view_hint));
                            return;
                        }

                        // Info.Success decides the outcome; on failure its Desc text becomes the
                        // error message.
                        if (info.Success) {
                            ArrayList<ReportCallback> snapshot = snapshotListeners();
                            for (int i = 0, n = snapshot.size(); i < n; i++) snapshot.get(i).showVehicleInfo(response);
                        } else {
                            notifyError(info.Desc);
                        }
                    }
                }
        ).execute();
    }

    /**
     * Shared by the error callback and both failure branches, so every listener gets the same
     * message string.
     */
    public final void notifyError(String msg) {
        ArrayList<ReportCallback> snapshot = snapshotListeners();
        for (int i = 0, n = snapshot.size(); i < n; i++) {
            snapshot.get(i).onRequestError(msg);
        }
    }
}
