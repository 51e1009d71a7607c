/*
 * Handles the vehicle-level request for a brand confirm page. The dialog's brand is cleared when
 * the call starts. On success, on an empty reply and on failure, the brand is set from the reply
 * if there is one, the page is marked as having vehicle info and is redrawn with bindConfirm.
 */
package com.syvilio.tabscanap.dialog.obdgopro;

import com.syvilio.tabscanap.bean.net.ProBrand;
import com.syvilio.tabscanap.bean.net.VehicleLevelBean;

import callback.TypedApiCallback;

public final class VehicleLevelCallback extends TypedApiCallback<VehicleLevelBean> {
    public final ProBrandSelectDialog.ConfirmPage owner;

    public VehicleLevelCallback(ProBrandSelectDialog.ConfirmPage page) {
        super();
        this.owner = page;
    }

    @Override
    public final void onStart() {
        owner.dialog.brand = null;
    }

    @Override
    public final void onEmpty() {
        // An empty reply ends the wait like a reply without vehicle data.
        onSuccess(null, "");
    }

    @Override
    public final void onFailure(String message) {
        owner.dialog.brand = null;
        // A failure is recorded the same way as a reply without vehicle data: the page is marked
        // as having vehicle info and redrawn with no brand.
        owner.hasVehicleInfo = true;
        owner.bindConfirm();
    }

    @Override
    public final void onSuccess(VehicleLevelBean entityBean, String message) {
        owner.dialog.brand = null;
        // Only the brand id and name are copied from the reply, into a fresh ProBrand.
        if (entityBean != null) {
            owner.dialog.brand = new ProBrand();
            owner.dialog.brand.setBrandId(entityBean.getBrandid());
            owner.dialog.brand.setBrandName(entityBean.getCarbrand());
        }
        owner.hasVehicleInfo = true;
        owner.bindConfirm();
    }
}
