/*
 * Runs two async jobs from one holder of a target object and a parameter object. As a
 * TransactionGuard action, execute records each map entry as a dropped event in the query
 * service's event store. It passes the entry's Integer value widened to long, the
 * LoginRequest.INVALID_PAYLOD constant and the String key. As an RxJava ObservableOnSubscribe,
 * subscribe first fills in the car's brand code from the local vehicle database. It then builds a
 * body from the car fields plus the app id and language, and posts it to the car-infos endpoint.
 * The result goes to a CarInfoUploadCallback built from the presenter's service and the same car.
 */
package car;

import android.text.TextUtils;

import com.syvilio.tabscanap.bean.net.CarInfo;
import com.syvilio.tabscanap.database.DaoMaster;
import com.syvilio.tabscanap.database.DaoSession;
import com.syvilio.tabscanap.database.VehicleModelsCN;
import com.syvilio.tabscanap.database.VehicleModelsCNDao;
import com.syvilio.tabscanap.database.VehicleModelsEN;
import com.syvilio.tabscanap.database.VehicleModelsENDao;
import com.syvilio.tabscanap.util.DatabaseHelper;
import com.syvilio.tabscanap.util.UserUtils;
import com.xiaomi.push.BackendApi;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import login.JudgeLoginUtil;

import model.CarInfoService;
import model.CarInfoUploadCallback;

import org.greenrobot.greendao.query.QueryBuilder;

import sync.TransactionGuard;

import service.CarQueryService;

/**
 * One class with two roles. execute treats target as a CarQueryService and params as a Map. subscribe
 * treats them as a CarInfoPresenter and a CarInfo. Calling the wrong one throws
 * ClassCastException.
 */
public final class CarInfoUploadTask implements ObservableOnSubscribe, TransactionGuard.ActionCallback {
    public final Object target;
    public final Object params;

    public CarInfoUploadTask(Object obj, Serializable serializable) {
        this.target = obj;
        this.params = serializable;
    }

    @Override
    public final Object execute() {
        CarQueryService carQueryService = (CarQueryService) this.target;
        Map map = (Map) this.params;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Every value must be an Integer and every key a String. Any other type throws
            // ClassCastException, and a null value throws NullPointerException when unboxed.
            carQueryService.eventStore.recordDroppedEvent((long) ((Integer) entry.getValue()).intValue(), JudgeLoginUtil.LoginRequest.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        CarInfoPresenter presenter = (CarInfoPresenter) this.target;
        CarInfo carInfo = (CarInfo) this.params;
        // This must run before the body is built, because brandCode is sent and findBrandCode
        // always leaves it non-empty.
        findBrandCode(carInfo);
        CarInfoService service = presenter.model;
        HashMap hashMap = new HashMap();
        // frameNumber is sent only when non-empty. Every other key is always present, even when
        // its value is null.
        if (!TextUtils.isEmpty(carInfo.getFrameNumber())) {
            hashMap.put("frameNumber", carInfo.getFrameNumber());
        }
        hashMap.put("brand", carInfo.getBrand());
        hashMap.put("carMode", carInfo.getCarMode());
        hashMap.put("year", carInfo.getYear());
        hashMap.put("brandId", carInfo.getBrandId());
        hashMap.put("carModeId", carInfo.getCarModeId());
        hashMap.put("yearId", carInfo.getYearId());
        hashMap.put("brandCode", carInfo.getBrandCode());
        // appId is the fixed integer 1, and language comes from the user's current setting.
        hashMap.put("appId", 1);
        hashMap.put("language", UserUtils.getLanguage());
        BackendApi.postJson("api/car-infos", hashMap, CarInfo.class, new CarInfoUploadCallback(service, carInfo)).b();
    }

    /**
     * Sets the brand code of the car's brand from the local vehicle database, as the brand
     * library's path needs it; a car picked while logged out gets it here too.
     */
    public static void findBrandCode(CarInfo carInfo) {
        // A new DaoMaster and session are opened on every call.
        DaoSession session = new DaoMaster(DatabaseHelper.getDatabase("vehicle.db")).newSession();
        // The language setting picks which localized table is searched. Both tables are matched on
        // the car's brand ID.
        boolean chinese = UserUtils.isChinese();
        // The query row limit.
        Integer one = 1;
        // Look up the brand code of the selected brand in the local vehicle database
        if (chinese) {
            QueryBuilder builder = session.getVehicleModelsCNDao().queryBuilder();
            // greenDAO's unique() throws when more than one row matches, and limiting to one row
            // keeps it to zero or one.
            builder.limit(one);
            builder.where(VehicleModelsCNDao.Properties.BrandId.eq(carInfo.getBrandId()));
            VehicleModelsCN cn = (VehicleModelsCN) builder.build().unique();
            // When no row is found, the car keeps whatever brand code it already had.
            if (cn != null) {
                carInfo.setBrandCode(cn.getBrandCode());
            }
        } else {
            QueryBuilder builder = session.getVehicleModelsENDao().queryBuilder();
            builder.limit(one);
            builder.where(VehicleModelsENDao.Properties.BrandId.eq(carInfo.getBrandId()));
            VehicleModelsEN en = (VehicleModelsEN) builder.build().unique();
            if (en != null) {
                carInfo.setBrandCode(en.getBrandCode());
            }
        }
        // Both cases end with the fixed "80": no row and no earlier code, or a row whose code is
        // null or empty.
        if (TextUtils.isEmpty(carInfo.getBrandCode())) {
            carInfo.setBrandCode("80");
        }
    }
}
