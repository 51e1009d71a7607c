package com.syvilio.tabscanap.activity.tech;

import androidx.viewpager2.widget.ViewPager2;

/** A swipe to another tab of the goods detail selects that tab's header. */
public final class GoodsPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final GoodDetailActivity activity;

    public GoodsPageChangeCallback(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        activity.tabIndex = position;
        activity.updateTabSelection();
    }
}
