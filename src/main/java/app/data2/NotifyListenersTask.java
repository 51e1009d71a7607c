/*
 * Runnable that, when run, shows the brand selection dialog through VehicleSelector and then
 * passes its vehicleId to each listener in that selector's registry via onVinResult.
 */
package app.data2;

import listener.DataStreamItem;

import java.util.ArrayList;

public final class NotifyListenersTask implements Runnable {
    public final String vehicleId;
    public final VehicleSelector presenter;

    public NotifyListenersTask(VehicleSelector vehicleSelector, String vehicleId) {
        this.presenter = vehicleSelector;
        this.vehicleId = vehicleId;
    }

    @Override
    public final void run() {
        VehicleSelector vehicleSelector = this.presenter;
        // The dialog is set up before listeners are told, so a ProBrandSelectCallback registered
        // by showBrandDialog is in the list that gets the result.
        vehicleSelector.showBrandDialog();
        ArrayList<DataStreamItem> snapshotListeners = vehicleSelector.snapshotListeners();
        int size = snapshotListeners.size();
        for (int i = 0; i < size; i++) {
            snapshotListeners.get(i).onVinResult(this.vehicleId);
        }
    }
}
