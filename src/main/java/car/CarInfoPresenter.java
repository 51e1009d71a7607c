/*
 * Holds the selected car and the car list for the vehicle selector. It listens to CarInfoService
 * for list results and passes each change on to the registered VehicleSelectorListener views. The
 * selected car is kept as JSON in SPUtils preferences under "MyCarInfo". loadSavedCar reads it
 * back and updateCodingBean copies its fields into a new CodingDiagBean. After a successful load
 * the saved car moves to the front of the list, the list's first entry becomes the selection, and
 * coding download or start runs before views are notified.
 */
package car;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.syvilio.tabscanap.bean.net.CarInfo;
import com.syvilio.tabscanap.bean.normal.CodingDiagBean;

import app.coding2.CodingDiagHelper;

import app.data2.ListenerRegistry;
import app.data2.ProGoodsManager;

import java.util.ArrayList;
import java.util.List;

import listener.Listener;
import listener.RefreshListener;
import listener.VehicleSelectorListener;

import model.CarInfoService;

public final class CarInfoPresenter extends ListenerRegistry<VehicleSelectorListener> implements Listener, RefreshListener {
    public final CarInfoService model;
    public CarInfo selectedCar;
    public List<CarInfo> carList = new ArrayList();
    public CodingDiagBean codingBean;

    public CarInfoPresenter(CarInfoService model) {
        this.model = model;
        // Registering in the constructor means service callbacks reach the presenter from the
        // moment it exists.
        model.addListener(this);
    }

    @Override
    public final void onCarListFailed() {
        // On failure the list is emptied, but the saved car still becomes the selection, so views
        // can show it with no list.
        carList.clear();
        loadSavedCar();
        notifyViews();
    }

    @Override
    public final void onCarListLoaded() {
        loadSavedCar();
        // This assigns the service's own list, not a copy, so the reordering below also reorders
        // model.cars.
        carList = model.cars;

        // Move the saved car to the front of the list
        if (selectedCar != null) {
            for (int index = 0; index < carList.size(); index++) {
                CarInfo info = (CarInfo) carList.get(index);
                // Matching relies on CarInfo.equals. When nothing matches, the list order is kept.
                if (selectedCar.equals(info)) {
                    carList.remove(index);
                    carList.add(0, info);
                    break;
                }
            }
        }

        if (carList.size() > 0) {
            // The head is taken even when it isn't the saved car, so a saved car missing from the
            // list is replaced. With an empty list the saved car stays selected.
            selectedCar = (CarInfo) carList.get(0);
        }
        // The bean is rebuilt because the selection may have just changed to the list head.
        updateCodingBean();
        CodingDiagHelper.downloadOrStartCoding(codingBean);
        notifyViews();
    }

    @Override
    public final void onCarListChanged() {
        notifyViews();
    }

    public final void notifyViews() {
        for (VehicleSelectorListener listener : snapshotListeners()) {
            listener.onCarInfoChanged();
        }
    }

    public final void saveCarInfo(CarInfo info) {
        SPUtils.getInstance().put("MyCarInfo", com.alibaba.fastjson2.JSON.toJSONString(info));
        // The preference is written before onCarListLoaded, so the loadSavedCar call inside it
        // reads the new car and moves it to the front.
        ProGoodsManager.INSTANCE.clearBrandMeta();

        onCarListLoaded();
    }

    public final void loadSavedCar() {
        String jsonStr = SPUtils.getInstance().getString("MyCarInfo", "");
        if (!TextUtils.isEmpty(jsonStr)) {
            selectedCar = com.alibaba.fastjson2.JSON.parseObject(jsonStr, CarInfo.class);
            updateCodingBean();
        } else {
            selectedCar = null;
            updateCodingBean();
        }
    }

    public final void updateCodingBean() {
        // A new bean is made on every call, so with no selection codingBean is an empty bean,
        // never null.
        codingBean = new CodingDiagBean();
        if (selectedCar == null) {
            return;
        }
        codingBean.setBrandId(selectedCar.getBrandId());
        codingBean.setBrandName(selectedCar.getBrand());
        codingBean.setModelId(selectedCar.getCarModeId());
        codingBean.setModelName(selectedCar.getCarMode());
        codingBean.setYearId(selectedCar.getYearId());
        codingBean.setYear(selectedCar.getYear());
        codingBean.setVin(selectedCar.getFrameNumber());
        codingBean.setVersionId(selectedCar.getVersionId());
        codingBean.setSoftwareId(selectedCar.getSoftwareId());
        codingBean.setBrandIdent(selectedCar.getBrandIdent());
        codingBean.setBrandCode(selectedCar.getBrandCode());
    }
}
