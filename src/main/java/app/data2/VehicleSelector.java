/*
 * Singleton that drives vehicle selection. It owns a CarInfoPresenter and registers itself with
 * it, so a car change reloads purchase records and goods and sends onCompleted to its own
 * listeners. Brands, per-brand models and per-model years are loaded from the backend, each cached
 * for 300000 ms (five minutes), and every load ends in a notify method that calls one
 * DataStreamItem callback on each listener. showBrandDialog keeps one ProBrandSelectDialog for the
 * current activity, with a ProBrandSelectCallback registered as a listener. selectBrand turns a
 * chosen ProBrand into a CarInfo and either saves it locally or uploads it, depending on login.
 */
package app.data2;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import callback.RequestCallback;
import car.CarInfoPresenter;
import car.CarInfoUploadTask;
import car.ProBrandSelectCallback;
import com.syvilio.tabscanap.bean.net.CarInfo;
import com.syvilio.tabscanap.bean.net.ProBrand;
import com.syvilio.tabscanap.bean.net.ProBrandFun;
import com.syvilio.tabscanap.dialog.obdgopro.ProBrandSelectDialog;
import com.syvilio.tabscanap.util.ActivityStack;
import com.syvilio.tabscanap.util.UserUtils;
import com.xiaomi.push.BackendApi;
import listener.DataStreamItem;
import listener.VehicleSelectorListener;
import model.CarInfoService;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class VehicleSelector extends ListenerRegistry<DataStreamItem> implements VehicleSelectorListener {
    public static final VehicleSelector INSTANCE = new VehicleSelector();
    /**
     * Last dialog created, which is reused while its owner activity is alive and has the same
     * local class name as the current activity.
     */
    public ProBrandSelectDialog brandSelectDialog;
    public final CarInfoPresenter carInfoStore;
    /**
     * Full function list for the brand loaded last; functions and years are derived from it, and
     * loadBrands clears it whenever brand loading yields nothing.
     */
    public final ArrayList allFunctions = new ArrayList();
    public final ArrayList brands = new ArrayList();
    /**
     * One ProBrandFun per modelId, in the order of allFunctions; its first entry's brandId tells
     * which brand the cache belongs to.
     */
    public final ArrayList functions = new ArrayList();
    public final ArrayList years = new ArrayList();
    /**
     * Times in ms of the last successful fetches. Only success updates them, so a failed load is
     * retried on the next call, and 0 forces a fetch.
     */
    public long brandsLoadedAt = 0;
    public long functionsLoadedAt = 0;
    public long yearsLoadedAt = 0;
    /**
     * Created once and registered as a listener; later dialogs are assigned to it instead of
     * adding another listener.
     */
    public ProBrandSelectCallback selectDialogPresenter;

    /**
     * Registers itself with the store, whose listener role this class fills through
     * onCarInfoChanged.
     */
    public VehicleSelector() {
        CarInfoPresenter carInfoPresenter = new CarInfoPresenter(new CarInfoService());
        this.carInfoStore = carInfoPresenter;
        carInfoPresenter.addListener(this);
    }

    /**
     * Like the other getters here, returns "" when no car is selected.
     */
    public String getBrandId() {
        CarInfo carInfo = this.carInfoStore.selectedCar;
        return carInfo != null ? carInfo.getBrandId() : "";
    }

    public String getCarModeId() {
        CarInfo carInfo = this.carInfoStore.selectedCar;
        return carInfo != null ? carInfo.getCarModeId() : "";
    }

    /**
     * Casts the current activity to AppCompatActivity. If the existing dialog's owner is alive and
     * has the same local class name as that activity, the dialog is kept. A finishing or missing
     * owner leaves ownerClassName as "", so a new dialog is built.
     */
    public void showBrandDialog() {
        AppCompatActivity activity = (AppCompatActivity) ActivityStack.getInstance().getCurrentActivity();
        if (this.brandSelectDialog != null) {
            ProBrandSelectDialog proBrandSelectDialog = this.brandSelectDialog;
            String ownerClassName = "";
            if (proBrandSelectDialog.getOwnerActivity() != null && !proBrandSelectDialog.getOwnerActivity().isFinishing()) {
                ownerClassName = proBrandSelectDialog.getOwnerActivity().getLocalClassName();
            }
            if (activity.getLocalClassName().equals(ownerClassName)) {
                return;
            }
        }
        this.brandSelectDialog = new ProBrandSelectDialog(activity, activity.getLifecycle());
        this.brandSelectDialog.setGravity(80);
        if (this.selectDialogPresenter == null) {
            ProBrandSelectCallback proBrandSelectCallback = new ProBrandSelectCallback(this.brandSelectDialog);
            this.selectDialogPresenter = proBrandSelectCallback;
            addListener(proBrandSelectCallback);
            return;
        }
        this.selectDialogPresenter.dialog = this.brandSelectDialog;
    }

    /**
     * Reloads purchase records and goods for the new car, then sends onCompleted to each listener.
     */
    @Override
    public void onCarInfoChanged() {
        PurchaseRecordPresenter.INSTANCE.loadPurchaseRecords();
        ProGoodsManager.INSTANCE.loadGoods();
        ArrayList<DataStreamItem> snapshotListeners = snapshotListeners();
        int size = snapshotListeners.size();
        for (int i = 0; i < size; i++) {
            snapshotListeners.get(i).onCompleted();
        }
    }

    public String getFrameNumber() {
        CarInfo carInfo = this.carInfoStore.selectedCar;
        return carInfo != null ? carInfo.getFrameNumber() : "";
    }

    public String getInfo() {
        CarInfo carInfo = this.carInfoStore.selectedCar;
        return carInfo != null ? carInfo.getInfo() : "";
    }

    /**
     * Joins the ids with no separator, e.g. brand "12", model "3", year "45" gives "12345"; this
     * is the goodsId sent by PurchaseRecordPresenter.
     */
    public String getVehicleKey() {
        CarInfo carInfo;
        CarInfoPresenter carInfoPresenter = this.carInfoStore;
        return (carInfoPresenter.selectedCar == null || (carInfo = carInfoPresenter.selectedCar) == null) ? "" : carInfo.getBrandId() + carInfo.getCarModeId() + carInfo.getYearId();
    }

    public String getYearId() {
        CarInfo carInfo = this.carInfoStore.selectedCar;
        return carInfo != null ? carInfo.getYearId() : "";
    }

    /**
     * Always calls showBrandDialog first. It fetches when the brand list is older than 300000 ms
     * or empty, otherwise it notifies at once. For example, loaded at t and called at t + 200000
     * with brands present, it notifies from the cache. Fetch paths send notifyLoadStart first.
     */
    public void loadBrands() {
        showBrandDialog();
        if (this.brandsLoadedAt <= System.currentTimeMillis() - 300000 || this.brands.size() <= 0) {
            notifyLoadStart();
            HashMap params = new HashMap<>();
            params.put("language", UserUtils.getLanguage());
            BackendApi.get("api/obdgo-pro-vehicle-brands", params, ProBrand.class, new RequestCallback() {
                @Override
                public final void onEmpty() {
                    VehicleSelector.this.allFunctions.clear();
                    VehicleSelector.this.brands.clear();
                    VehicleSelector.this.notifyBrandsLoaded();
                }

                @Override
                public final void onFailure(String message) {
                    super.onFailure(message);
                    VehicleSelector.this.allFunctions.clear();
                    VehicleSelector.this.brands.clear();
                    VehicleSelector.this.notifyBrandsLoaded();
                }

                @Override
                public final void onListResult(String message, List list) {
                    VehicleSelector.this.brandsLoadedAt = System.currentTimeMillis();
                    VehicleSelector.this.brands.clear();
                    VehicleSelector.this.brands.addAll(list);
                    VehicleSelector.this.notifyBrandsLoaded();
                }
            }).execute();
            return;
        }
        notifyBrandsLoaded();
    }

    public void loadFunctions(String brandId) {
        // The function cache is also refetched when its first entry belongs to another brand, so
        // switching brands always reloads it.
        if (this.functionsLoadedAt <= System.currentTimeMillis() - 300000 || this.functions.size() <= 0 || !((ProBrandFun) this.functions.get(0)).getBrandId().equals(brandId)) {
            notifyLoadStart();
            HashMap params = new HashMap<>();
            params.put("language", UserUtils.getLanguage());
            params.put("brandId", brandId);
            BackendApi.get("api/obdgo-pro-vehicle-functions-list", params, ProBrandFun.class, new RequestCallback() {
                @Override
                public final void onEmpty() {
                    VehicleSelector.this.functions.clear();
                    VehicleSelector.this.allFunctions.clear();
                    VehicleSelector.this.notifyFunctionsLoaded();
                }

                @Override
                public final void onFailure(String message) {
                    super.onFailure(message);
                    VehicleSelector.this.functions.clear();
                    VehicleSelector.this.allFunctions.clear();
                    VehicleSelector.this.notifyFunctionsLoaded();
                }

                @Override
                public final void onListResult(String message, List list) {
                    VehicleSelector.this.functionsLoadedAt = System.currentTimeMillis();
                    VehicleSelector.this.allFunctions.clear();
                    VehicleSelector.this.allFunctions.addAll(list);
                    VehicleSelector.this.functions.clear();
                    // one entry per model
                    HashSet hashSet = new HashSet();
                    Iterator it = VehicleSelector.this.allFunctions.iterator();
                    while (it.hasNext()) {
                        ProBrandFun proBrandFun = (ProBrandFun) it.next();
                        if (!hashSet.contains(proBrandFun.getModelId()) && !TextUtils.isEmpty(proBrandFun.getModelId()) && !TextUtils.isEmpty(proBrandFun.getYearId())) {
                            VehicleSelector.this.functions.add(proBrandFun);
                            hashSet.add(proBrandFun.getModelId());
                        }
                    }
                    VehicleSelector.this.notifyFunctionsLoaded();
                }
            }).execute();
            return;
        }
        notifyFunctionsLoaded();
    }

    /**
     * An empty brandId or modelId returns without notifying any listener.
     */
    public void loadYearFunctions(String brandId, String modelId) {
        if (TextUtils.isEmpty(brandId) || TextUtils.isEmpty(modelId)) {
            return;
        }
        // A years cache hit needs a fresh timestamp, a non-empty list, and a first entry matching
        // both brandId and modelId.
        if (this.yearsLoadedAt <= System.currentTimeMillis() - 300000 || this.years.size() <= 0 || !brandId.equals(((ProBrandFun) this.years.get(0)).getBrandId()) || !modelId.equals(((ProBrandFun) this.years.get(0)).getModelId())) {
            // When this condition is false, the year list is built locally from allFunctions
            // instead of being fetched.
            if (this.brandsLoadedAt <= System.currentTimeMillis() - 300000 || this.allFunctions.size() <= 0 || !((ProBrandFun) this.allFunctions.get(0)).getBrandId().equals(brandId)) {
                if (this.yearsLoadedAt <= System.currentTimeMillis() - 300000 || this.years.size() <= 0 || !brandId.equals(((ProBrandFun) this.years.get(0)).getBrandId()) || !modelId.equals(((ProBrandFun) this.years.get(0)).getModelId())) {
                    notifyLoadStart();
                    HashMap params = new HashMap<>();
                    params.put("language", UserUtils.getLanguage());
                    params.put("brandId", brandId);
                    params.put("modelId", modelId);
                    BackendApi.get("api/obdgo-pro-vehicle-functions-year-list", params, ProBrandFun.class, new RequestCallback() {
                        @Override
                        public final void onEmpty() {
                            VehicleSelector.this.years.clear();
                            VehicleSelector.this.notifyVehicleChanged();
                        }

                        @Override
                        public final void onFailure(String message) {
                            super.onFailure(message);
                            VehicleSelector.this.years.clear();
                            VehicleSelector.this.notifyVehicleChanged();
                        }

                        @Override
                        public final void onListResult(String message, List list) {
                            // Only a successful response marks the year list fresh; empty and
                            // failed responses clear it and notify anyway.
                            VehicleSelector.this.yearsLoadedAt = System.currentTimeMillis();
                            VehicleSelector.this.years.clear();
                            VehicleSelector.this.years.addAll(list);
                            VehicleSelector.this.notifyVehicleChanged();
                        }
                    }).execute();
                    return;
                } else {
                    notifyVehicleChanged();
                    return;
                }
            }
            // build the year list from the cached function list, one entry per year
            this.years.clear();
            HashSet hashSet = new HashSet();
            Iterator it = this.allFunctions.iterator();
            while (it.hasNext()) {
                ProBrandFun proBrandFun = (ProBrandFun) it.next();
                // Keeps the first entry per yearId for the requested brand and model.
                // yearsLoadedAt is not updated here, so a locally built list is not by itself
                // fresh at the first check.
                if (modelId.equals(proBrandFun.getModelId()) && brandId.equals(proBrandFun.getBrandId()) && !hashSet.contains(proBrandFun.getYearId()) && !TextUtils.isEmpty(proBrandFun.getModelId())) {
                    this.years.add(proBrandFun);
                    hashSet.add(proBrandFun.getYearId());
                }
            }
            notifyVehicleChanged();
            return;
        }
        notifyVehicleChanged();
    }

    /**
     * Sends onBrandsLoaded to each listener; callers run it after a fetch or a cache hit for
     * brands.
     */
    public void notifyBrandsLoaded() {
        ArrayList<DataStreamItem> snapshotListeners = snapshotListeners();
        int size = snapshotListeners.size();
        for (int i = 0; i < size; i++) {
            snapshotListeners.get(i).onBrandsLoaded();
        }
    }

    /**
     * Sends onModelsLoaded, the signal that functions has been refreshed or served from the cache.
     */
    public void notifyFunctionsLoaded() {
        ArrayList<DataStreamItem> snapshotListeners = snapshotListeners();
        int size = snapshotListeners.size();
        for (int i = 0; i < size; i++) {
            snapshotListeners.get(i).onModelsLoaded();
        }
    }

    /**
     * Sends onEmptyResult, which this class uses as the start signal before every fetch and in
     * selectBrand.
     */
    public void notifyLoadStart() {
        ArrayList<DataStreamItem> snapshotListeners = snapshotListeners();
        int size = snapshotListeners.size();
        for (int i = 0; i < size; i++) {
            snapshotListeners.get(i).onEmptyResult();
        }
    }

    /**
     * Sends onYearsLoaded after the years list has been fetched, rebuilt or served from the cache.
     */
    public void notifyVehicleChanged() {
        ArrayList<DataStreamItem> snapshotListeners = snapshotListeners();
        int size = snapshotListeners.size();
        for (int i = 0; i < size; i++) {
            snapshotListeners.get(i).onYearsLoaded();
        }
    }

    /**
     * Brand meta in ProGoodsManager is cleared unless keepBrand is true and the brand id matches
     * the current one, ignoring case. For example, "ab" against "AB" with keepBrand true keeps it.
     * The new CarInfo copies the ProBrand fields with appId 1, and vinCode becomes the frame
     * number.
     */
    public void selectBrand(ProBrand proBrand, boolean keepBrand) {
        notifyLoadStart();
        if (!keepBrand || !proBrand.getBrandId().equalsIgnoreCase(getBrandId()) || !proBrand.getBrandId().equalsIgnoreCase(getBrandId()) || !proBrand.getBrandId().equalsIgnoreCase(getBrandId())) {
            ProGoodsManager.INSTANCE.clearBrandMeta();
        }
        CarInfo carInfo = new CarInfo();
        carInfo.setAppId(1);
        carInfo.setBrand(proBrand.getBrandName());
        carInfo.setBrandId(proBrand.getBrandId());
        carInfo.setCarModeId(proBrand.getModelId());
        carInfo.setCarMode(proBrand.getModel());
        carInfo.setYearId(proBrand.getYearId());
        carInfo.setYear(proBrand.getYear());
        carInfo.setBrandIdent(proBrand.getBrandIdent());
        carInfo.setVersionId(proBrand.getVersionId());
        carInfo.setNewVersionId(proBrand.getNewVersionId());
        carInfo.setSoftwareId(proBrand.getSoftwareId());
        carInfo.setFrameNumber(proBrand.getVinCode());
        CarInfoPresenter carInfoPresenter = this.carInfoStore;
        // When logged out, the store's car list is emptied and only this car is saved, with the
        // brand code the upload would look up. When logged in, a CarInfoUploadTask is created and
        // subscribed to instead.
        if (!UserUtils.isLogin()) {
            carInfoPresenter.carList.clear();
            CarInfoUploadTask.findBrandCode(carInfo);
            carInfoPresenter.saveCarInfo(carInfo);
        } else {
            // Subscribed on the io scheduler and observed on the main thread, with no subscriber
            // callbacks, so the task's outcome is handled inside CarInfoUploadTask.
            Observable.create(new CarInfoUploadTask(carInfoPresenter, carInfo)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe();
        }
    }

    /** Loads the brands and the saved cars again (pull to refresh on the brand page). */
    public void loadAllInfo() {
        // Setting the timestamp to 0 makes the loadBrands call below fetch, even when the cache is
        // still fresh.
        brandsLoadedAt = 0;
        if (UserUtils.isLogin()) {
            carInfoStore.model.refresh();
        }
        loadBrands();
    }

    /** Forgets the selected car, before another one is set. */
    public void reset() {
        // Afterwards every getter returns "" and getVehicleKey gives an empty key, so
        // PurchaseRecordPresenter skips loading.
        carInfoStore.selectedCar = null;
    }
}
