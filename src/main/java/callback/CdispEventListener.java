package callback;

import listener.DataStreamItem;

/**
 * Hears the vehicle picker (VehicleSelector) as a screen needs it: a load starts, a load ends, the
 * chosen car changed.
 */
public interface CdispEventListener extends DataStreamItem {
    default void onLoadStart() {
    }

    default void onLoadEnd() {
    }

    default void onDataChanged() {
    }

    @Override
    default void onEmptyResult() {
        onLoadStart();
    }

    @Override
    default void onBrandsLoaded() {
        onLoadEnd();
    }

    @Override
    default void onModelsLoaded() {
        onLoadEnd();
    }

    @Override
    default void onYearsLoaded() {
        onLoadEnd();
    }

    @Override
    default void onCompleted() {
        onDataChanged();
    }

    @Override
    default void onVinResult(String vin) {
    }
}
