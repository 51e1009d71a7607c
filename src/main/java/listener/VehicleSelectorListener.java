package listener;

/** Hears that the selected car changed (CarInfoPresenter). */
public interface VehicleSelectorListener extends Listener {
    void onCarInfoChanged();
}
