/*
 * Acts on a location permission result: the activity's onBluetoothReady runs only when permission
 * is granted and location is turned on, and otherwise a dialog explains what is missing.
 */
package app.callback;

import android.location.LocationManager;

import com.syvilio.tabscanap.activity.normal.BlueBaseActivity;
import com.syvilio.tabscanap.util.PermissionIntentBuilder;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.ResultObserver;
import com.syvilio.tabscanobdpro.R;

import app.click.SwitchCallbacks;
import app.dialog.ExitConfirmDialog;

public final class LocationCheckCallback extends ResultObserver {
    public final BlueBaseActivity activity;

    public LocationCheckCallback(BlueBaseActivity blueBaseActivity) {
        this.activity = blueBaseActivity;
    }

    @Override
    public final void onNext(Object obj) {
        // Set only by the provider checks; it stays false when permission is refused.
        boolean locationEnabled = false;
        if (((Boolean) obj).booleanValue()) {
            LocationManager locationManager = (LocationManager) this.activity.getSystemService("location");
            // Location counts as on when either the GPS or the network provider is enabled.
            boolean gpsEnabled = locationManager.isProviderEnabled("gps");
            boolean networkEnabled = locationManager.isProviderEnabled("network");
            if (gpsEnabled || networkEnabled) {
                locationEnabled = true;
            }
            if (!locationEnabled) {
                // The OK button is wired to SwitchCallbacks with code 4 and this activity;
                // onBluetoothReady is not called on this path.
                ExitConfirmDialog exitConfirmDialog = new ExitConfirmDialog(this.activity);
                exitConfirmDialog.setContentText(ResUtils.getString(R.string.service_location));
                exitConfirmDialog.setOkButton(ResUtils.getString(R.string.define), new SwitchCallbacks(4, this.activity));
                exitConfirmDialog.show();
            }
            if (locationEnabled) {
                this.activity.onBluetoothReady();
            }
        } else {
            // With permission refused, OK starts the intent built by PermissionIntentBuilder for
            // this activity, and again onBluetoothReady is not called.
            String message = ResUtils.getString(R.string.permission_location);
            ExitConfirmDialog exitConfirmDialog2 = new ExitConfirmDialog(this.activity);
            exitConfirmDialog2.setContentText(message);
            exitConfirmDialog2.setOkButton(ResUtils.getString(R.string.define), () -> this.activity.startActivity(new PermissionIntentBuilder(this.activity).buildIntent()));
            exitConfirmDialog2.show();
        }
    }
}
