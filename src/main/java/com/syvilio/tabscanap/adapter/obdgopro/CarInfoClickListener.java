/*
 * Tap handler for a saved vehicle row in the brand-select dialog. It resets the shared
 * VehicleSelector, stores the tapped CarInfo in its car-info store and closes the dialog.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.view.View;

import com.syvilio.tabscanap.bean.net.CarInfo;
import com.syvilio.tabscanap.dialog.obdgopro.ProBrandSelectDialog;

import app.data2.VehicleSelector;

public final class CarInfoClickListener implements View.OnClickListener {
    public final UsualBrandAdapter parent;
    public final UsualBrandAdapter.UsualBrandViewHolder holder;
    public final CarInfo info;

    public CarInfoClickListener(UsualBrandAdapter parent, UsualBrandAdapter.UsualBrandViewHolder holder, CarInfo info) {
        this.parent = parent;
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        UsualBrandAdapter.UsualBrandCallback listener = parent.listener;

        // With no callback set, the tap does nothing at all.
        if (listener != null) {
            // The cast assumes the callback is always the dialog's index page.
            ProBrandSelectDialog.IndexPage callback = (ProBrandSelectDialog.IndexPage) listener;
            VehicleSelector selector = VehicleSelector.INSTANCE;
            selector.reset();
            selector.carInfoStore.saveCarInfo(info);
            // The dialog is reached through the index page's dialog field, so the page must
            // already hold it when taps arrive.
            callback.dialog.dismiss();
        }
    }
}
