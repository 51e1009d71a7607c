package listener;

/** Hears each step of the vehicle picker (VehicleSelector): lists loaded, a VIN found, a car chosen. */
public interface DataStreamItem extends Listener {
    void onBrandsLoaded();

    void onModelsLoaded();

    void onYearsLoaded();

    /** A car was chosen. */
    void onCompleted();

    /** A load request started. */
    void onEmptyResult();

    void onVinResult(String vin);
}
