package app.data2;

import com.syvilio.tabscanap.bean.net.GarageType;
import com.syvilio.tabscanap.util.GarageUtils;
import com.syvilio.tabscanap.util.ResultObserver;

/**
 * Once a garage removal completes, notifies listeners of the DELETE event
 * and updates the current garage.
 */
public final class GarageDeleteObserver extends ResultObserver {
    public final GarageManager garageManager;

    public GarageDeleteObserver(GarageManager garageManager) {
        this.garageManager = garageManager;
    }

    @Override
    public void onComplete() {
        garageManager.notifyGarageChanged(GarageType.DELETE);
        garageManager.setCurrentGarage(GarageUtils.getCurrentGarage());
    }
}
