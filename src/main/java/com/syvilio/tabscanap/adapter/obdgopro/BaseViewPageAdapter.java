/*
 * Serves a fixed list of fragments to a ViewPager2. Page i is element i of the list, and the page
 * count is the list's size. The list is held by reference, so changing its size needs a notify
 * call.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * Pages of a ViewPager2, one fragment each, in list order.
 */
public class BaseViewPageAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    private final List<? extends Fragment> fragments;

    public BaseViewPageAdapter(@NonNull FragmentActivity activity, List<? extends Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
