package app.data2;

import com.alibaba.fastjson2.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.syvilio.tabscanap.bean.net.CarInfo;
import com.syvilio.tabscanap.bean.net.GarageType;
import com.syvilio.tabscanap.database.Garage;
import com.syvilio.tabscanap.util.AppConstants;
import com.syvilio.tabscanap.util.UserUtils;

import callback.TypedApiCallback;

/**
 * Callback for a car-info request. On success it stores the returned id on
 * the garage, caches the car info when it carries a model, reloads the car
 * info and saves the garage; on failure it notifies listeners and refetches.
 */
public final class CarInfoCallback extends TypedApiCallback<CarInfo> {
    public final GarageManager garageManager;
    public final Garage garage;

    public CarInfoCallback(GarageManager garageManager, Garage garage) {
        this.garageManager = garageManager;
        this.garage = garage;
    }

    @Override
    public void onTypedSuccess(CarInfo carInfo, String msg) {
        garage.setId(carInfo.getId());
        if (carInfo.getCarModeId() != null) {
            SPUtils.getInstance().put("MyCarInfo",
                    JSONObject.toJSONString(carInfo));
            VehicleSelector.INSTANCE.carInfoStore.loadSavedCar();
            if (UserUtils.isLoggedIn()) VehicleSelector.INSTANCE.carInfoStore.model.refresh();
        }
        garageManager.saveGarage(garage, GarageType.CHANGE);
    }

    @Override
    public void onError(String msg) {
        int code = AppConstants.code;
        garageManager.notifyGarageChanged(GarageType.ERR);
        garageManager.refreshGarages(true);
    }
}
