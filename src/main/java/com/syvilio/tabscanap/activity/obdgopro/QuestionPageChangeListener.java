/*
 * Passes ViewPager2 page selection into the question activity's view model: each selected position
 * is boxed and set on currentPage, so whatever observes currentPage follows the pager's position.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import androidx.viewpager2.widget.ViewPager2;

public final class QuestionPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final ProQuestionActivity activity;

    public QuestionPageChangeListener(ProQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        this.activity.viewModel.currentPage.setValue(Integer.valueOf(position));
    }
}
