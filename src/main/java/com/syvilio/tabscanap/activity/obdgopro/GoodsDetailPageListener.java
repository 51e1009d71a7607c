/*
 * Keeps ProGoodsDetailActivity in step with its ViewPager2: the selected page index becomes
 * currentTab, the tab highlight is refreshed and the activity re-checks whether its function is
 * ready.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import androidx.viewpager2.widget.ViewPager2;

public final class GoodsDetailPageListener extends ViewPager2.OnPageChangeCallback {
    public final ProGoodsDetailActivity activity;

    public GoodsDetailPageListener(ProGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int i) {
        activity.currentTab = i;
        activity.updateTabSelection();
        activity.checkFunctionReady();
        super.onPageSelected(i);
    }
}
