/*
 * Handles the Boolean result of a Bluetooth switch request on VciActivity by always dismissing the
 * activity's dialog, then re-checking the switch when the result is false or cancelling device
 * discovery when it is true.
 */
package com.syvilio.tabscanap.activity.normal;

import com.syvilio.tabscanap.util.ResultObserver;

public final class BluetoothSwitchObserver extends ResultObserver {

    public final VciActivity activity;

    public BluetoothSwitchObserver(VciActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(Object o) {
        Boolean bool = (Boolean) o;
        String[] strArr = VciActivity.PERMISSIONS;
        VciActivity activity = this.activity;
        activity.dismissDialog();
        if (!bool) {
            activity.openBtSwitch.setChecked(true);
        } else {
            activity.bluetoothAdapter.cancelDiscovery();
        }
    }
}
