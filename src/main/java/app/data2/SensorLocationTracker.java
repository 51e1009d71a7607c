/*
 * Tracks device location and orientation for SensorListeners through one lazily created instance
 * in InstanceHolder. startListening asks for GPS, passive and network location updates on the main
 * looper and registers the accelerometer and magnetometer at UI rate. Fixes from the GPS or fused
 * provider are copied into lastLocation and forwarded. Each pair of fresh sensor readings becomes
 * azimuth and pitch in whole degrees. Before each broadcast pruneListeners runs; once no listeners
 * remain it stops location updates and sensors, so startListening must be called again to resume.
 */
package app.data2;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.syvilio.tabscanap.util.LogConfig;
import com.xiaomi.push.BackendApi;

import listener.SensorListener;

public final class SensorLocationTracker extends ListenerRegistry<SensorListener> implements LocationListener, SensorEventListener {
    public SensorManager sensorManager;
    public LocationManager locationManager;

    /**
     * Copies of the latest readings; the has-flags mark a reading not yet used in an orientation.
     */
    public float[] gravityValues;
    public float[] geomagneticValues;
    public volatile boolean hasGravity;
    public volatile boolean hasGeomagnetic;
    /**
     * Reused buffers: a 3x3 rotation matrix, and azimuth, pitch and roll in radians.
     */
    public final float[] rotationMatrix = new float[9];
    public final float[] orientationAngles = new float[3];

    public volatile long pitchDegrees;
    public volatile long azimuthDegrees;
    /**
     * One Location object overwritten by each accepted fix; listeners receive this same instance
     * each time.
     */
    public final Location lastLocation = new Location(LocationManager.GPS_PROVIDER);

    public static final class InstanceHolder {
        public static final SensorLocationTracker instance = new SensorLocationTracker();
    }

    public void startListening() {
        locationManager = (LocationManager) Utils.getApp().getSystemService(Context.LOCATION_SERVICE);
        // Zero minimum time and distance ask for every update from each provider; callbacks run on
        // the main thread.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this, Looper.getMainLooper());
        locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0, 0, this, Looper.getMainLooper());
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this, Looper.getMainLooper());
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        int logLevel = LogConfig.level;

        sensorManager = (SensorManager) Utils.getApp().getSystemService(Context.SENSOR_SERVICE);
        Sensor gravity = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor geomagnetic = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        boolean gravityReg = sensorManager.registerListener(this, gravity, SensorManager.SENSOR_DELAY_UI, SensorManager.SENSOR_DELAY_UI);
        boolean geomagReg = sensorManager.registerListener(this, geomagnetic, SensorManager.SENSOR_DELAY_UI, SensorManager.SENSOR_DELAY_UI);

        // Drop both registrations unless each sensor registered
        if (!gravityReg || !geomagReg) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void pruneListeners() {
        super.pruneListeners();
        // Both system services are released only when no listener is left; the null checks cover a
        // call made before startListening.
        if (BackendApi.isNullOrEmpty(listeners)) {
            if (locationManager != null) {
                locationManager.removeUpdates(this);
            }
            if (sensorManager != null) {
                sensorManager.unregisterListener(this);
            }
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // Only GPS or fused fixes are kept; fixes from providers with other names are ignored.
        if (LocationManager.GPS_PROVIDER.equals(location.getProvider()) || "fused".equals(location.getProvider())) {
            lastLocation.set(location);
            pruneListeners();
            for (SensorListener listener : snapshotListeners()) {
                listener.onLocationChanged(lastLocation);
            }
        }
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
        int logLevel = LogConfig.level;
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
        int logLevel = LogConfig.level;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        int logLevel = LogConfig.level;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Cloning keeps each stored reading independent of the event's array.
            gravityValues = event.values.clone();
            hasGravity = true;
        }
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagneticValues = event.values.clone();
            hasGeomagnetic = true;
        }

        // Orientation needs both an accelerometer and a magnetometer reading
        if (hasGravity && hasGeomagnetic) {
            // Clearing both flags means each orientation needs one new reading from each sensor,
            // so a burst from one sensor alone produces nothing.
            hasGravity = false;
            hasGeomagnetic = false;
            SensorManager.getRotationMatrix(rotationMatrix, null, gravityValues, geomagneticValues);
            SensorManager.getOrientation(rotationMatrix, orientationAngles);
            // Radians become rounded degrees: an azimuth of 1.5708 rad gives 90, and a pitch of
            // -0.7854 rad gives -45.
            azimuthDegrees = Math.round(Math.toDegrees(orientationAngles[0]));
            pitchDegrees = Math.round(Math.toDegrees(orientationAngles[1]));
            long rollDegrees = Math.round(Math.toDegrees(orientationAngles[2]));
            pruneListeners();
            for (SensorListener listener : snapshotListeners()) {
                listener.onOrientationChanged(azimuthDegrees, pitchDegrees);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        sensor.getName();
        int logLevel = LogConfig.level;
    }
}
