/*
 * Keeps the logged-in user's garage list and the selected garage in a static instance and reports
 * changes to GarageListeners. refreshGarages either replays the cached list or calls
 * requestCarInfos, whose results go through saveCarInfos. saveCarInfos and saveGarage do their
 * work on an IO thread. Back on the main thread, they notify listeners and re-read the current
 * garage through setCurrentGarage. setCurrentGarage also keeps ReportListManager's VIN and paging
 * in step and posts refresh events.
 */
package app.data2;

import android.text.TextUtils;

import com.syvilio.tabscanap.activity.obdgopro.ProMultiActionTask;
import com.syvilio.tabscanap.bean.event.RefrehReport;
import com.syvilio.tabscanap.bean.event.RefrehTitle;
import com.syvilio.tabscanap.bean.net.CarInfo;
import com.syvilio.tabscanap.bean.net.GarageType;
import com.syvilio.tabscanap.database.Garage;
import com.syvilio.tabscanap.util.AppConstants;
import com.syvilio.tabscanap.util.GarageUtils;
import com.syvilio.tabscanap.util.ResultObserver;
import com.syvilio.tabscanap.util.VersionUtils;
import com.syvilio.tabscanap.util.UserUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import callback.RequestCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import listener.GarageListener;
import config.AppState;
import app.listener.DataTaskDispatcher;

/**
 * Holds the user's garages fetched from api/car-infos and the currently
 * selected garage, and pushes changes to the registered GarageListeners.
 */
public final class GarageManager extends ListenerRegistry<GarageListener> {

    /**
     * Shared instance; setCurrentGarage reads the selected garage back through it.
     */
    public static final GarageManager instance = new GarageManager();

    /**
     * Passed as is to every listener on each notification, including error notifications.
     */
    public List<Garage> garages = new ArrayList<>();
    public Garage currentGarage;
    /**
     * True while an api/car-infos request is in flight; each callback path resets it, and
     * requestCarInfos ignores calls while it is set.
     */
    public boolean loading;

    public final boolean hasCurrentGarage() { return currentGarage != null; }

    /** Pull saved garages from server, or notify with the loaded list when present. */
    public final void refreshGarages(boolean forceReload) {
        // Without force, a non-empty cache is reported as UPDATE and no request is made; an empty
        // list always leads to a request.
        if (!forceReload && garages.size() != 0) {
            notifyGarageChanged(GarageType.UPDATE);
            return;
        }
        requestCarInfos();
    }

    public final void requestCarInfos() {
        // Logged-out users get no request and no notification.
        if (!UserUtils.isLoggedIn()) return;

        if (loading) return;
        loading = true;

        NetRequest.get("api/car-infos",
                new HashMap<>(),
                CarInfo.class,
                new RequestCallback() {
                    @Override
                    public void onListSuccess(String msg, List beans) {
                        loading = false;
                        saveCarInfos(beans, GarageType.UPDATE);
                    }

                    @Override
                    public void onSuccess() {
                        loading = false;
                        // A success without a list still runs saveCarInfos, with null as the list.
                        saveCarInfos(null, GarageType.UPDATE);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        loading = false;
                        notifyGarageChanged(GarageType.ERR);
                    }
                })
                .execute();
    }

    public final void saveCarInfos(final List<CarInfo> carInfos, final GarageType garageType) {
        // Work runs on an IO thread and completion is observed on the main thread, so listeners
        // and setCurrentGarage run there.
        Observable.create(new ProMultiActionTask(3, this, carInfos))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onComplete() {
                        notifyGarageChanged(garageType);
                        setCurrentGarage(GarageUtils.getCurrentGarage());
                    }
                });
    }

    public final void notifyGarageChanged(GarageType garageType) {
        // Iterates the list returned by snapshotListeners, with its size read once, rather than
        // the registry itself.
        ArrayList<GarageListener> snapshot = snapshotListeners();
        for (int i = 0, n = snapshot.size(); i < n; i++)
            snapshot.get(i).onGarageChanged(garages, garageType);
    }

    /** Persists the garage in the background, then updates the current garage and notifies listeners. */
    public final void saveGarage(final Garage garage, final GarageType garageType) {
        int code = AppConstants.code;
        Observable.create(new DataTaskDispatcher(3, this, garage))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onComplete() {
                        // Here the current garage is updated before listeners hear the event, the
                        // reverse of saveCarInfos.
                        Garage currentGarage = GarageUtils.getCurrentGarage();
                        setCurrentGarage(currentGarage);
                        notifyGarageChanged(garageType);
                    }
                });
    }

    public final void setCurrentGarage(Garage currentGarage) {
        Garage oldGarage = this.currentGarage;
        // Assigns only when the new garage is null, no garage was selected, or the VIN, brand,
        // model or year differ; otherwise it returns with no events. For example, switching
        // between two garages that share VIN X, brand, model and year changes nothing.
        if (null == currentGarage) {
            // allow
        } else if (null == oldGarage) {
            // allow
        } else if (!TextUtils.equals(oldGarage.getVin(), currentGarage.getVin())
                || !TextUtils.equals(oldGarage.getCarbrand(), currentGarage.getCarbrand())
                || !TextUtils.equals(oldGarage.getModel(), currentGarage.getModel())
                || !TextUtils.equals(oldGarage.getYear(), currentGarage.getYear())) {
            // allow
        } else {
            return;
        }
        this.currentGarage = currentGarage;
        String key = AppState.currentKey;
        ReportListManager reportSync = ReportListManager.instance;
        Garage selected = instance.currentGarage;
        ArrayList reports = reportSync.reports;
        // Reset the report paging whenever the selected VIN changes.
        if (selected != null) {
            String vin = selected.getVin();
            boolean vinChanged = !TextUtils.equals(vin, reportSync.vehicleVin);
            reportSync.vehicleVin = vin;
            if (vinChanged) {
                reportSync.page = 0;
                reports.clear();
            }
        } else {
            // With no garage, the VIN is taken as empty; paging resets unless the stored VIN
            // already equals the empty string.
            boolean vinChanged = !TextUtils.equals("", reportSync.vehicleVin);
            reportSync.vehicleVin = "";
            if (vinChanged) {
                reportSync.page = 0;
                reports.clear();
            }
        }
        // These run on every accepted change, even when the VIN stayed the same.
        VersionUtils.changed = true;
        EventBus.getDefault().post(new RefrehReport());
        EventBus.getDefault().post(new RefrehTitle());
    }
}
