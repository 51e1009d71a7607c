package model;

import com.syvilio.tabscanap.bean.net.CarInfo;
import com.xiaomi.push.BackendApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.data2.ListenerRegistry;
import callback.RequestCallback;
import listener.RefreshListener;

/**
 * The cars the user has saved on the server (api/car-infos), as the vehicle picker offers them.
 */
public final class CarInfoService extends ListenerRegistry<RefreshListener> {
    public final List<CarInfo> cars = new ArrayList<>();

    /** Loads the saved cars again; listeners hear onCarListLoaded or onCarListFailed. */
    public void refresh() {
        BackendApi.get("api/car-infos", new HashMap<>(), CarInfo.class, new RequestCallback<CarInfo>() {
            @Override
            public void onListSuccess(String json, List<CarInfo> list) {
                cars.clear();
                cars.addAll(list);
                for (RefreshListener l : snapshotListeners()) l.onCarListLoaded();
            }

            @Override
            public void onEmpty() {
                cars.clear();
                for (RefreshListener l : snapshotListeners()) l.onCarListLoaded();
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                for (RefreshListener l : snapshotListeners()) l.onCarListFailed();
            }
        }).execute();
    }
}
