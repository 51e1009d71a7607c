/*
 * Bridges YearPickDialog's confirm callback back to the year page by keeping the page and the
 * chosen ProBrandFun, then calling onYearConfirmed with that item on confirm.
 */
package com.syvilio.tabscanap.dialog.tech;

import com.syvilio.tabscanap.bean.net.ProBrandFun;

import dialog.BaseDialog;

// applies the chosen year once the dialog is confirmed
public final class YearPickListener implements BaseDialog.ConfirmCallback {
    public final BrandSelectDialog.YearSelectPage page;
    public final ProBrandFun fun;

    public YearPickListener(BrandSelectDialog.YearSelectPage page, ProBrandFun fun) {
        this.page= page;
        this.fun= fun;
    }

    @Override
    public final void onConfirm() {
        page.onYearConfirmed(fun);
    }
}
