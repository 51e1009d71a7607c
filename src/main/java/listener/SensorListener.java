package listener;

import android.location.Location;

/** Hears the location fixes and the device's orientation. */
public interface SensorListener extends Listener {
    void onLocationChanged(Location location);

    /** Azimuth and pitch in degrees. */
    default void onOrientationChanged(long azimuth, long pitch) {
        updateAzimuth(azimuth, pitch);
    }

    void updateAzimuth(long azimuth, long pitch);
}
