/*
 * Handles the server's reply to a garage removal. On success, the local removal runs on an IO
 * thread and GarageDeleteObserver reports DELETE on the main thread. On failure, listeners get ERR
 * with the list unchanged.
 */
package app.data2;

import com.syvilio.tabscanap.bean.net.GarageType;
import com.syvilio.tabscanap.util.AppConstants;
import com.syvilio.tabscanap.util.UserUtils;

import callback.TypedApiCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import car.CarInfoPresenter;
import rx.RemoveCarInfoObservable;

/**
 * Callback for removing a garage. On success, removes it locally off the UI
 * thread and reloads the car info. On failure, surfaces the error via the
 * GarageManager listeners.
 */
public final class GarageRemoveCallback extends TypedApiCallback {
    public final GarageManager garageManager;
    /**
     * Id of the garage to remove, passed on to RemoveCarInfoObservable.
     */
    public final Long garageId;

    public GarageRemoveCallback(GarageManager garageManager, Long garageId) {
        this.garageManager = garageManager;
        this.garageId = garageId;
    }

    @Override
    public void onSuccess() {
        Observable.create(new RemoveCarInfoObservable(garageManager, garageId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new GarageDeleteObserver(garageManager));
        // Saved car info is reloaded right after the removal is subscribed, without waiting for it
        // to complete; the model refresh needs a logged-in user.
        CarInfoPresenter presenter = VehicleSelector.INSTANCE.carInfoStore;
        presenter.loadSavedCar();
        if (UserUtils.isLoggedIn()) presenter.model.refresh();
    }

    @Override
    public void onError(String msg) {
        int code = AppConstants.code;
        garageManager.notifyGarageChanged(GarageType.ERR);
    }
}
