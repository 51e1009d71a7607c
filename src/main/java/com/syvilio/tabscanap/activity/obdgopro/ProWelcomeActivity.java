/*
 * First-run welcome screen. Three intro fragments are paged in a ViewPager2 through
 * BaseViewPageAdapter, and a WelcomePageChangeListener gets the same fragment list to react to
 * page changes. An animation plays alongside. The enter and skip buttons go to separate
 * dispatchers, and skip is revealed five seconds after initViews. Both system bars are hidden.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.activity.disp.ClickActionDispatcher;
import com.syvilio.tabscanap.adapter.obdgopro.BaseViewPageAdapter;
import com.syvilio.tabscanap.databinding.ActObdgoProWelcomeBinding;
import com.syvilio.tabscanap.fragment.obdgopro.ProWelcomeCarFragment;
import com.syvilio.tabscanap.fragment.obdgopro.ProWelcomeCodingFragment;
import com.syvilio.tabscanap.fragment.obdgopro.ProWelcomeObdFragment;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class ProWelcomeActivity extends BaseWithLayoutActivity {
    public ActObdgoProWelcomeBinding binding;

    @Override
    public final View createContentView() {
        // Unlike the other screens here this inflates on every call, so a repeat call replaces the
        // binding and its click wiring.
        binding = ActObdgoProWelcomeBinding.inflate(getLayoutInflater(), null, false);
        binding.enterButton.setOnClickListener(new ClickActionDispatcher(9, this));
        binding.skipButton.setOnClickListener(new app.click.ClickDispatcher(8, this));
        return binding.getRoot();
    }

    @Override
    public final void initViews() {
        ArrayList<Fragment> list = new ArrayList<>();
        // List order is page order: the car fragment is page 0, coding page 1 and the OBD fragment
        // page 2.
        list.add(new ProWelcomeCarFragment());
        list.add(new ProWelcomeCodingFragment());
        list.add(new ProWelcomeObdFragment());

        BaseViewPageAdapter adapter = new BaseViewPageAdapter(this, list);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.registerOnPageChangeCallback(new WelcomePageChangeListener(this, list));
        binding.animationView.play();
        // The skip button only appears after five seconds
        binding.animationView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The check keeps the delayed reveal from touching views through a null binding.
                if (binding != null) {
                    binding.skipButton.setVisibility(View.VISIBLE);
                }
            }
        }, 5000L);
    }

    @Override
    public final void setupNavigation() {
        ImmersionBar navigation = ImmersionBar.with(this);
        // 3: both bars (status 1 + navigation 2) hidden
        navigation.hideBar(BarHide.FLAG_HIDE_BAR);
        navigation.init();
    }

    public static final int initialState = 0;
}
