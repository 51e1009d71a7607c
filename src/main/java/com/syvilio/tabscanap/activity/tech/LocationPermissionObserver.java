/*
 * Handles the Boolean result of a location permission request for a BlueBaseActivity. When
 * permission is granted, it checks the GPS and network location providers. If either is on, it
 * calls the activity's onBluetoothRestored. If both are off, it hides the top-right element and
 * shows a dialog whose button opens the system location settings. When permission is denied, it
 * shows a dialog with the permission message instead.
 */
package com.syvilio.tabscanap.activity.tech;

import android.content.Context;
import android.location.LocationManager;

import android.content.Intent;
import android.provider.Settings;

import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.ResultObserver;
import com.syvilio.tabscanobdpro.R;

import dialog.BaseDialog;

public final class LocationPermissionObserver extends ResultObserver {
    public final BlueBaseActivity activity;

    public LocationPermissionObserver(BlueBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(Object value) {
        final BlueBaseActivity that = activity;
        // The unboxing cast assumes the value is a non-null Boolean; a null value would throw
        // here.
        if ((Boolean) value) {
            LocationManager locationManager = (LocationManager) that.getSystemService(Context.LOCATION_SERVICE);
            boolean isOpenGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isOpenLocation = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            boolean locationEnabled = false;
            // Either provider being on is enough, so the settings dialog appears only when both
            // are off.
            if (!isOpenGPS
                    && !isOpenLocation) {
                // Location services are off: ask the user to turn them on
                that.hideTopRight();
                BaseDialog baseDialog = new BaseDialog(that);
                baseDialog.setMessage(ResUtils.getString(R.string.service_location));
                baseDialog.setPositiveButton(ResUtils.getString(R.string.define), (BaseDialog.ActionListener) () -> that.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
                baseDialog.show();
            } else {
                locationEnabled = true;
            }
            if (locationEnabled) {
                that.onBluetoothRestored();
            } else {
                that.hideTopRight();
            }
        } else {
            String msg = ResUtils.getString(R.string.permission_location);

            that.hideTopRight();
            BaseDialog baseDialog = new BaseDialog(that);
            baseDialog.setMessage(msg);
            baseDialog.setPositiveButton(ResUtils.getString(R.string.define), new androidx.core.view.inputmethod.SharedCallbackDispatcher(9, that));
            baseDialog.show();
        }
    }
}
