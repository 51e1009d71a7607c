/*
 * Long-press handler for a saved vehicle row that shows a CarInfoPopup as a drop-down under the
 * row. Each index page creates the popup once, caches it in its loginHelper field and points it at
 * the pressed CarInfo before each showing.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.view.View;

import popup.CarInfoPopup;

import com.syvilio.tabscanap.bean.net.CarInfo;
import com.syvilio.tabscanap.dialog.obdgopro.ProBrandSelectDialog;

public final class CarInfoLongClickListener implements View.OnLongClickListener {
    public final UsualBrandAdapter parent;
    public final CarInfo info;

    public CarInfoLongClickListener(UsualBrandAdapter parent, CarInfo info) {
        this.parent = parent;
        this.info = info;
    }

    @Override
    public boolean onLongClick(View v) {
        UsualBrandAdapter.UsualBrandCallback listener = parent.listener;
        if (listener != null) {
            ProBrandSelectDialog.IndexPage onePage = (ProBrandSelectDialog.IndexPage) listener;

            if (onePage.loginHelper == null) {
                onePage.loginHelper = new CarInfoPopup(onePage.dialog.getContext(), onePage.refreshCallback);
            }
            CarInfoPopup carInfoPopup = onePage.loginHelper;
            // This is set before the popup is shown, so the one shared popup acts on this row's
            // car and not on the last one pressed.
            carInfoPopup.carInfo = info;
            carInfoPopup.showAsDropDown(v);
        }
        return true;
    }
}
