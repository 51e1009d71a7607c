/*
 * Test version list screen. It inflates its binding once and keeps the included header binding. It
 * sets the header title and back action, shows a TestVersionAdapter in a vertical list, and hooks
 * pull-to-refresh.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.adapter.obdgopro.TestVersionAdapter;
import com.syvilio.tabscanap.databinding.ActObdgoProTestVersionBinding;
import com.syvilio.tabscanap.databinding.LayoutHeaderNormalObdgoBinding;
import com.syvilio.tabscanobdpro.R;

import app.action.CallbackDispatcher;
import app.listener.BackPressAction;
import com.gyf.immersionbar.ImmersionBar;

public class ProTestVersionActivity extends BaseWithLayoutActivity {
    public ActObdgoProTestVersionBinding binding;
    public LayoutHeaderNormalObdgoBinding headerBinding;
    public TestVersionAdapter adapter;

    @Override
    public final View createContentView() {
        if (null == binding) {
            binding = ActObdgoProTestVersionBinding.inflate(getLayoutInflater(), null, false);
            // The header is cached here because setupListeners, initViews and setupNavigation all
            // read headerBinding, so createContentView must run before them.
            this.headerBinding = binding.header;
        }
        return binding.getRoot();
    }

    @Override
    public final void setupListeners() {
        headerBinding.setBackClick(new BackPressAction(5, this));
    }

    @Override
    public final void initViews() {
        headerBinding.titleText.setText(R.string.car_soft);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TestVersionAdapter();
        binding.recyclerView.setAdapter(adapter);

        // Pull-to-refresh is routed to CallbackDispatcher with action 8 and this activity.
        binding.refreshLayout.setOnRefreshListener(new CallbackDispatcher(8, this));
    }

    @Override
    public final void setupNavigation() {
        ImmersionBar.with(this).titleBar(headerBinding.titleBar).init();
    }

    public static final int initialState = 0;
}
