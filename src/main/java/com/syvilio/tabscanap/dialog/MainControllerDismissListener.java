/*
 * On dismissal of the main-controller dialog, applies the dialog's car brand when its result flag
 * is set, then empties the VIN, licence plate and both mileage inputs and unticks the
 * no-longer-remind box, so the next showing starts blank.
 */
package com.syvilio.tabscanap.dialog;

import android.content.DialogInterface;

import app.common.util.CommonUtils;

public final class MainControllerDismissListener implements DialogInterface.OnDismissListener {
    public final MainControlerDialogView dialogView;

    public MainControllerDismissListener(MainControlerDialogView dialogView) {
        this.dialogView = dialogView;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Only the flag is checked; carBrand is passed on as it is.
        if (dialogView.resultFlag) {
            CommonUtils.applyVehicleBrand(dialogView.carBrand);
        }
        // Clearing runs whether or not the flag was set.
        dialogView.mEdtVin.setText("");
        dialogView.mEdtLicensePlate.setText("");
        dialogView.mEdtNowMileage.setText("");
        dialogView.mEdtLastMileage.setText("");
        dialogView.mCbNoLongerRemind.setChecked(false);
    }
}
