/*
 * Fills a report's vehicle fields from a vehicle lookup. On failure or an empty result the make is
 * cleared; otherwise a translated summary and make are set. In every case the activity redraws
 * through fillVehicleInfo.
 */
package app.callback;

import com.syvilio.tabscanap.activity.normal.CarOBDDetailActivity;
import com.syvilio.tabscanap.bean.net.VehicleAllBean;
import com.syvilio.tabscanap.util.ApkInstaller;
import com.syvilio.tabscanap.util.UserUtils;

import callback.RequestCallback;

public final class VehicleDetailCallback extends RequestCallback {
    public final CarOBDDetailActivity activity;

    public VehicleDetailCallback(CarOBDDetailActivity carOBDDetailActivity) {
        this.activity = carOBDDetailActivity;
    }

    @Override
    public final void onFail(String str) {
        super.onFail(str);
        this.activity.reportBean.setVehicle_make(null);
        this.activity.fillVehicleInfo();
    }

    @Override
    public final void onSuccess(Object obj, String str) {
        VehicleAllBean vehicleAllBean = (VehicleAllBean) obj;
        String type_data;
        // A null bean or Result is treated the same as a failed request.
        if (vehicleAllBean == null || vehicleAllBean.Result == null) {
            this.activity.reportBean.setVehicle_make(null);
            this.activity.fillVehicleInfo();
            return;
        }
        // "T" for turbocharged, "L" for naturally aspirated
        type_data = vehicleAllBean.Result.Induction.equalsIgnoreCase("涡轮增压") ? "T" : vehicleAllBean.Result.Induction.equalsIgnoreCase("自然吸气") ? "L" : "";
        // The summary joins model, brand, year, displacement with its induction letter, and
        // transmission using " - ", then translates it into the user's language. For example,
        // displacement 2.0 with the turbo induction value gives 2.0T, and an unrecognised
        // induction adds nothing.
        this.activity.reportBean.setVehicle_info(ApkInstaller.translate(vehicleAllBean.Result.Models + " - " + vehicleAllBean.Result.Brand + " - " + vehicleAllBean.Result.Year + " - " + vehicleAllBean.Result.Displacement + type_data + " - " + vehicleAllBean.Result.TransmissionType, UserUtils.getLanguage()));
        this.activity.reportBean.setVehicle_make(ApkInstaller.translate(vehicleAllBean.Result.Brand, UserUtils.getLanguage()));
        this.activity.fillVehicleInfo();
    }
}
