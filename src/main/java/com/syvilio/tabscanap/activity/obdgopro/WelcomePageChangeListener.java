/*
 * Page callback for the welcome pager that swaps the navigation buttons: the last page shows
 * finish and hides next, and every other page does the reverse.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public final class WelcomePageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final ProWelcomeActivity activity;
    public final List pages;

    public WelcomePageChangeListener(ProWelcomeActivity activity, ArrayList pages) {
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        // 0 and 8 are View.VISIBLE and View.GONE. With an empty page list no position equals -1,
        // so next stays shown.
        if (position == pages.size() - 1) {
            activity.binding.finishButton.setVisibility(0);
            activity.binding.nextButton.setVisibility(8);
        } else {
            activity.binding.finishButton.setVisibility(8);
            activity.binding.nextButton.setVisibility(0);
        }
    }
}
