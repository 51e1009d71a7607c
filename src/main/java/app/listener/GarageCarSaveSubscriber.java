/*
 * When subscribed, fills in the brand code of the garage car held in the add-car activity's edit
 * intent and sends that car to the car-info endpoint. The code comes from the vehicle picked in
 * the dialog, otherwise from a lookup in the local vehicle database, otherwise from a fixed
 * fallback. A car with an id is sent as an update with a fresh updatedDate, and a car without one
 * is posted as new. The CarInfoCallback, built with the garage manager and this garage, handles
 * the reply.
 */
package app.listener;

import android.text.TextUtils;

import com.syvilio.tabscanap.activity.obdgo.A1GarageAddCarActivity;
import com.syvilio.tabscanap.bean.net.CarInfo;
import com.syvilio.tabscanap.database.DaoMaster;
import com.syvilio.tabscanap.database.DaoSession;
import com.syvilio.tabscanap.database.Garage;
import com.syvilio.tabscanap.database.VehicleModelsCN;
import com.syvilio.tabscanap.database.VehicleModelsCNDao;
import com.syvilio.tabscanap.database.VehicleModelsEN;
import com.syvilio.tabscanap.database.VehicleModelsENDao;
import com.syvilio.tabscanap.util.DateUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.xiaomi.push.BackendApi;

import app.common.util.CommonUtils;
import app.data2.CarInfoCallback;
import app.data2.GarageManager;

import org.greenrobot.greendao.query.QueryBuilder;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import request.ApiRequest;

import java.util.Calendar;
import java.util.HashMap;

/**
 * Resolves the brand code of the edited garage car and sends the car info to the server.
 */
public final class GarageCarSaveSubscriber implements ObservableOnSubscribe {
    public final A1GarageAddCarActivity activity;
    public final String brand;
    public final String model;

    public GarageCarSaveSubscriber(A1GarageAddCarActivity activity, String brand, String model) {
        this.activity = activity;
        this.brand = brand;
        this.model = model;
    }

    @Override
    public final void subscribe(ObservableEmitter ignore) {
        // With no vehicle picked from the list, the brand and model strings are matched against
        // the local table for the app's language. The CN table is used when UserUtils reports
        // Chinese, and the EN table otherwise.
        if (activity.selectedVehicle == null) {
            DaoMaster master = new DaoMaster(activity.vehicleDb);
            DaoSession session = master.newSession();
            if (UserUtils.isChinese()) {
                QueryBuilder<VehicleModelsCN> query = session.getVehicleModelsCNDao().queryBuilder();
                query.where(VehicleModelsCNDao.Properties.CarBrand.eq(brand), VehicleModelsCNDao.Properties.CarModel.eq(model));
                // greenDAO's unique() returns null when no row matches, which leaves the brand
                // code unchanged, and throws when more than one row matches.
                VehicleModelsCN semiVehicle = query.build().unique();
                if (semiVehicle != null) {
                    activity.editIntent.getGarage().setBrandCode(semiVehicle.getBrandCode());
                }
            } else {
                QueryBuilder<VehicleModelsEN> query = session.getVehicleModelsENDao().queryBuilder();
                query.where(VehicleModelsENDao.Properties.CarBrand.eq(brand), VehicleModelsENDao.Properties.CarModel.eq(model));
                VehicleModelsEN semiVehicle = query.build().unique();
                if (semiVehicle != null) {
                    activity.editIntent.getGarage().setBrandCode(semiVehicle.getBrandCode());
                }
            }
        } else {
            activity.editIntent.getGarage().setBrandCode(activity.selectedVehicle.getBrandcode());
        }
        // The fallback applies whether the lookup found nothing or returned an empty code, so
        // brandCode is never empty in the request.
        if (TextUtils.isEmpty(activity.editIntent.getGarage().getBrandCode())) {
            activity.editIntent.getGarage().setBrandCode("80");
        }
        GarageManager garageManager = GarageManager.instance;
        Garage garage = activity.editIntent.getGarage();
        HashMap params = new HashMap<>();
        params.put("frameNumber", garage.getVin());
        params.put("brand", garage.getCarbrand());
        params.put("carMode", garage.getModel());
        params.put("year", garage.getYear());
        params.put("brandCode", garage.getBrandCode());
        int method = 0;
        // The id decides between create and update. A garage with id 7 gets "id" and "updatedDate"
        // in params and method 2, while a garage with a null id gets method 1 and a POST.
        if (garage.getId() != null) {
            params.put("id", garage.getId());
            params.put("updatedDate", DateUtils.format(Calendar.getInstance().getTime()));
            method = 2;
        } else {
            method = 1;
        }
        CarInfoCallback callback = new CarInfoCallback(garageManager, garage);
        ApiRequest apiRequest = null;
        switch (method) {
            case 1:
                apiRequest = BackendApi.postJson("api/car-infos", params, CarInfo.class, callback);
                break;
            case 0:
                apiRequest = BackendApi.get("api/car-infos", params, CarInfo.class, callback);
                break;
            case 2: {
                // The update request is built directly, with method and parameter type 2, the
                // user's token as authorization, and needAuth set.
                apiRequest = new ApiRequest<>();
                apiRequest.setup("api/car-infos", params, CarInfo.class, callback);
                apiRequest.method = 2;
                apiRequest.paramType = 2;
                apiRequest.setAuthorization(UserUtils.getToken());
                apiRequest.needAuth = true;
                break;
            }
            default:
                apiRequest = BackendApi.delete("api/car-infos", callback);
        }
        apiRequest.execute();
    }

}
