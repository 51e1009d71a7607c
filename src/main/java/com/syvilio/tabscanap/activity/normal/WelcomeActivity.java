/*
 * Onboarding screen built with view binding, where a ViewPager2 pages through two welcome
 * fragments. A next button shows on every page but the last, and a start button only on the last.
 * The status bar gets dark icons through a system UI flag on API 23 and up or through ImmersionBar
 * below that, and initTopViews hides the navigation bar. Clicks on the two buttons go to
 * dispatchers keyed by action codes 1 and 3.
 */
package com.syvilio.tabscanap.activity.normal;

import android.os.Build;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;

import app.click.ClickDispatcher;
import com.syvilio.tabscanap.activity.BaseActivity;
import com.syvilio.tabscanap.activity.disp.ClickActionDispatcher;
import com.syvilio.tabscanap.adapter.obdgopro.BaseViewPageAdapter;
import com.syvilio.tabscanap.databinding.ActWelcomeBinding;
import com.syvilio.tabscanap.fragment.normal.WelcomeFragment03;
import com.syvilio.tabscanap.fragment.normal.WelcomeFragment04;
import com.syvilio.tabscanobdpro.R;
import config.AppState;

import java.util.ArrayList;

public class WelcomeActivity extends BaseActivity {

    public final ArrayList fragments = new ArrayList();
    public ActWelcomeBinding binding;
    public static final int DEFAULT_POSITION;

    static {
        DEFAULT_POSITION = 0;
    }

    @Override
    public final View getContentView() {
        // initViews dereferences binding, so it depends on this method having created it first.
        binding = ActWelcomeBinding.inflate(getLayoutInflater());
        binding.nextButton.setOnClickListener(new ClickActionDispatcher(1, this));
        binding.startButton.setOnClickListener(new ClickDispatcher(3, this));
        return binding.getRoot();
    }

    @Override
    public final void initViews() {
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                int ui = decorView.getSystemUiVisibility();
                ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(ui);
            }
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        }
        // The start button begins hidden because the pager opens on the first page; the page
        // callback then keeps the two buttons opposite.
        binding.startButton.setVisibility(View.INVISIBLE);
        String state = AppState.STATE;
        fragments.add(new WelcomeFragment03());
        fragments.add(new WelcomeFragment04());

        binding.viewPager.setAdapter(new BaseViewPageAdapter(this, fragments));
        binding.indicator.attach();
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // With two fragments the last index is 1, so page 0 shows next and hides start and
                // page 1 does the reverse.
                int visibility = position == fragments.size() - 1 ? View.INVISIBLE : View.VISIBLE;
                binding.nextButton.setVisibility(visibility);
                binding.startButton.setVisibility(position == fragments.size() - 1 ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    @Override
    public final void initTopViews() {
        // True when either OSUtils check passes or the API level is 23 or newer; in that case 0 is
        // passed to statusBarDarkFont instead of 0.2.
        boolean isMiui6OrAbove = OSUtils.isMIUI6Later() || OSUtils.isFlymeOS4Later()
                || Build.VERSION.SDK_INT >= 23;
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .statusBarDarkFont(true, isMiui6OrAbove ? 0.0f : 0.2f).init();
    }
}
