/*
 * Handles the boolean result of a location permission request. When it is granted and the GPS or
 * network provider is on, the activity starts scanning. When both providers are off, loading stops
 * and a dialog about the location service appears. When it is denied, loading stops and a
 * permission dialog appears, each dialog confirming through its own callback.
 */
package app.listener;

import android.location.LocationManager;

import com.syvilio.tabscanap.activity.obdgo.A1BlueBaseActivity;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.ResultObserver;
import com.syvilio.tabscanobdpro.R;

import app.action.TargetCallback;
import app.click.SwitchCallbacks;
import dialog.BaseDialog;

public final class LocationPermissionObserver extends ResultObserver {

    public final A1BlueBaseActivity activity;

    public LocationPermissionObserver(A1BlueBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        // The emitted value must be a Boolean, since it is unboxed directly.
        boolean isGranted = (boolean) o;
        if (isGranted) {
            LocationManager locationManager = (LocationManager) activity.getSystemService("location");
            boolean gpsEnabled = locationManager.isProviderEnabled("gps");
            boolean networkEnabled = locationManager.isProviderEnabled("network");
            // Either provider being enabled is enough to start the scan.
            boolean locationEnable = gpsEnabled || networkEnabled;
            if (!locationEnable) {
                activity.dismissLoading();
                BaseDialog dialog = new BaseDialog(activity);
                dialog.setMessage(ResUtils.getString(R.string.service_location));
                dialog.setConfirmButton(ResUtils.getString(R.string.define),
                        new SwitchCallbacks(6, activity));
                dialog.show();
            }
            if (locationEnable) {
                activity.startScan();
            } else {
                activity.dismissLoading();
            }
        } else {
            activity.dismissLoading();
            String message = ResUtils.getString(R.string.permission_location);
            BaseDialog dialog = new BaseDialog(activity);
            dialog.setMessage(message);
            dialog.setConfirmButton(ResUtils.getString(R.string.define),
                    new TargetCallback(4, activity));
            dialog.show();
        }
    }
}
