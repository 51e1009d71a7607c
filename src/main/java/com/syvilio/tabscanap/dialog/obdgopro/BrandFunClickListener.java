/*
 * Bridges a dialog's confirm callback to a year page: each time the dialog confirms, the brand
 * function fixed at construction is passed to that page's onYearSelected.
 */
package com.syvilio.tabscanap.dialog.obdgopro;

import com.syvilio.tabscanap.bean.net.ProBrandFun;

import dialog.BaseDialog;

public final class BrandFunClickListener implements BaseDialog.ConfirmCallback {
    public final ProBrandSelectDialog.YearPage listener;
    public final ProBrandFun brandFun;

    public BrandFunClickListener(ProBrandSelectDialog.YearPage listener, ProBrandFun brandFun) {
        this.listener = listener;
        this.brandFun = brandFun;
    }

    @Override
    public final void onConfirm() {
        listener.onYearSelected(brandFun);
    }
}
