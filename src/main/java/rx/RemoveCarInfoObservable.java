package rx;

import com.syvilio.tabscanap.util.DatabaseHelper;
import com.syvilio.tabscanap.util.GarageUtils;

import app.data2.GarageManager;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Removes a deleted car from the Garage table (by its local key) and reloads the garage list.
 */
public final class RemoveCarInfoObservable implements ObservableOnSubscribe<Object> {
    public final GarageManager garageManager;
    public final Long localId;

    public RemoveCarInfoObservable(GarageManager garageManager, Long localId) {
        this.garageManager = garageManager;
        this.localId = localId;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        DatabaseHelper.getDaoSession().getGarageDao().deleteByKey(localId);
        garageManager.garages = GarageUtils.getGarages();
        emitter.onComplete();
    }
}
