package callback;

import listener.DataStreamItem;

/**
 * Hears the vehicle picker (VehicleSelector) as a screen needs it: a load starts, a load ends, the
 * chosen car changed.
 */
public abstract class CdispEventListener implements DataStreamItem {
    public void onLoadStart() {
    }

    public void onLoadEnd() {
    }

    public void onDataChanged() {
    }

    @Override
    public void onEmptyResult() {
        onLoadStart();
    }

    @Override
    public void onBrandsLoaded() {
        onLoadEnd();
    }

    @Override
    public void onModelsLoaded() {
        onLoadEnd();
    }

    @Override
    public void onYearsLoaded() {
        onLoadEnd();
    }

    @Override
    public void onCompleted() {
        onDataChanged();
    }

    @Override
    public void onVinResult(String vin) {
    }
}
