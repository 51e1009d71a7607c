/*
 * Shows the points account history grouped by formatted creation date, with pull-to-refresh and
 * paging. bindListeners creates the page-state loader, wires refresh to reset the shared
 * IntegralListLoader and load-more to advance its page, registers listener and starts the first
 * load through reset. On each load, listener reads the loader's items and merges them into
 * groupedIntegrals, skipping items already present. It then builds or refreshes the
 * ProDepositGroupAdapter and picks the footer style by canLoadMore. onDestroy removes the
 * listener.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.view.View;

import androidx.core.app.PageStateRetry;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.data2.IntegralListLoader;
import app.listener.BackPressAction;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.adapter.obdgopro.ProDepositGroupAdapter;
import com.syvilio.tabscanap.bean.net.Integral;
import com.syvilio.tabscanap.databinding.ActObdgoProPointsScheduleBinding;
import com.syvilio.tabscanap.databinding.LayoutHeaderNormalObdgoBinding;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.syvilio.tabscanobdpro.R;
import config.DateFormats;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import pagestate.PageStateController;
import contract.IntegralListener;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

// 积分/返现 积分详情页面
public class ProPointsScheduleActivity extends BaseWithLayoutActivity {
    public static final int DEFAULT_CODE = 0;
public ProDepositGroupAdapter adapter;
public ActObdgoProPointsScheduleBinding binding;
public LayoutHeaderNormalObdgoBinding bindingt;

/**
 * Points at the loader's items list, read again on each load.
 */
public List<Integral> integrals;
/**
 * Keeps groups in the order their first item arrives. It is never cleared, so groups from earlier
 * pages and refreshes stay.
 */
public final LinkedHashMap<String, ArrayList<Integral>> groupedIntegrals = new LinkedHashMap<>();
public PageStateController loader;

    @Override
    public final View createView() {
        if(binding == null) {
            binding = ActObdgoProPointsScheduleBinding.inflate(getLayoutInflater());

            bindingt = binding.header;
                }
        return binding.getRoot();
    }

    @Override
    public final void bindListeners() {
        bindingt.setBackClick(new BackPressAction( 4,this));
        // Created here because the listener callbacks below use it; retries go through
        // PageStateRetry 4.
        loader = PageStateController.create(binding.refreshLayout, false, new PageStateRetry(4, this));

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loader.showLoading();
                // Refresh goes through reset, the same call bindListeners uses for the first load.
                IntegralListLoader.instance.reset();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before loadMore, so loadMore reads the next page.
                IntegralListLoader.instance.page++;
                IntegralListLoader.instance.loadMore();
            }
        });
        // Registered before reset, so the first result reaches this listener.
        IntegralListLoader.instance.addListener(listener);
        IntegralListLoader.instance.reset();
    }

    @Override
    public final void initData() {
        bindingt.titleText.setText(R.string.account_detail);
    }

    @Override
    public final void setupNavBar() {
        ImmersionBar.with(this).titleBar(bindingt.titleBarView).init();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        IntegralListLoader.instance.removeListener(listener);
    }

    public final IntegralListener listener = new IntegralListener() {
        @Override
        public void onEmpty() {
            loader.showEmpty();
        }

        @Override
        public void onLoaded() {
            integrals = IntegralListLoader.instance.items;
            binding.refreshLayout.setEnableRefresh(true);
            // Both indicators are finished, whichever gesture started the load.
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            // With more pages, load-more and auto load-more are on and the footer stays fixed
            // behind; otherwise both are off and the footer translates. A new footer is set each
            // time.
            if (IntegralListLoader.instance.canLoadMore) {
                binding.refreshLayout.setEnableLoadMore(true);
                binding.refreshLayout.setEnableAutoLoadMore(true);
                ClassicsFooter footer = new ClassicsFooter(ProPointsScheduleActivity.this);
                footer.setSpinnerStyle(SpinnerStyle.FixedBehind);
                binding.refreshLayout.setRefreshFooter(footer);
            } else {
                binding.refreshLayout.setEnableLoadMore(false);
                binding.refreshLayout.setEnableAutoLoadMore(false);
                ClassicsFooter footer = new ClassicsFooter(ProPointsScheduleActivity.this);
                footer.setSpinnerStyle(SpinnerStyle.Translate);
                binding.refreshLayout.setRefreshFooter(footer);
            }

            // Chinese users get the Chinese year-month format; others get month-year.
            SimpleDateFormat sdf = UserUtils.isChinese() ? DateFormats.yearMonthCnFormat : DateFormats.monthYearFormat;
            for (Integral q : integrals) {
                // The group key is the creation date formatted with sdf, so items whose dates
                // format alike share one group.
                String day = ResUtils.formatDate(q.getCreatedDate(), sdf);
                ArrayList<Integral> items = groupedIntegrals.get(day);
                if (items == null) {
                    items = new ArrayList<>();
                }
                // Items already in their group are skipped, so reading the same list again adds no
                // duplicates; contains relies on Integral's equals. Only an existing adapter gets
                // the new key marked collapsed.
                if (!items.contains(q)) {
                    items.add(q);
                    groupedIntegrals.put(day, items);
                    if (adapter != null) {
                        adapter.expandStates.put(day, false);
                    }
                }
            }
            if (adapter == null) {
                adapter = new ProDepositGroupAdapter(groupedIntegrals);
                binding.recordList.setLayoutManager(new LinearLayoutManager(ProPointsScheduleActivity.this));
                binding.recordList.setAdapter(adapter);
            } else {
                // The adapter is reused: groupKeys is rebuilt from the map in insertion order and
                // the whole list is redrawn.
                adapter.groups = groupedIntegrals;
                adapter.groupKeys = new ArrayList<>(adapter.groups.keySet());
                adapter.notifyDataSetChanged();
            }
            // Content is shown only after the list holds the new groups.
            loader.showContent();
        }

        @Override
        public void onLoadFailed() {
            loader.showError();
        }
    };

}
