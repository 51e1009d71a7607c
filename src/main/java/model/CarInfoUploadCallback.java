package model;

import com.blankj.utilcode.util.SPUtils;
import com.syvilio.tabscanap.bean.net.CarInfo;

import callback.RequestCallback;

/**
 * The answer to posting the chosen car (api/car-infos): it becomes the saved car, with the id the
 * server gave it, and the saved cars are loaded again, which selects it.
 */
public final class CarInfoUploadCallback extends RequestCallback<CarInfo> {
    public final CarInfoService service;
    public final CarInfo carInfo;

    public CarInfoUploadCallback(CarInfoService service, CarInfo carInfo) {
        this.service = service;
        this.carInfo = carInfo;
    }

    @Override
    public void onSuccess(CarInfo data, String json) {
        if (data != null) {
            carInfo.setId(data.getId());
        }
        SPUtils.getInstance().put("MyCarInfo", com.alibaba.fastjson2.JSON.toJSONString(carInfo));
        service.refresh();
    }
}
