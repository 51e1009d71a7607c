/*
 * Shows the user's diagnostic reports grouped by month, with the current car and the chosen date
 * range in the header, and an empty view for the logged-out, no-garage and no-report cases. While
 * a view exists, the fragment is registered as a listener of the ReportListManager singleton. The
 * manager answers a refresh or a page load by calling showReports or onNoData. refreshData runs on
 * first view creation and again on view recreation. Pull-to-refresh, load-more and a RefrehTitle
 * event all start a manager reload.
 */
package com.syvilio.tabscanap.fragment.obdgopro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.action.CallbackDispatcher;
import app.click.ClickHandler;
import app.data2.GarageManager;
import app.data2.ReportListManager;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.syvilio.tabscanap.activity.normal.NormalClickDispatcher;
import com.syvilio.tabscanap.activity.obdgopro.BackPressAction;
import com.syvilio.tabscanap.activity.tech.HeaderCallback;
import com.syvilio.tabscanap.adapter.obdgo.A1ReportGroupAdapter;
import com.syvilio.tabscanap.bean.event.RefrehTitle;
import com.syvilio.tabscanap.bean.net.ReportBean;
import com.syvilio.tabscanap.database.Garage;
import com.syvilio.tabscanap.databinding.FragmentObdgoProReportMianBinding;
import com.syvilio.tabscanap.databinding.LayoutEmptyObdgoProBinding;
import com.syvilio.tabscanap.databinding.LayoutHeaderHomeObdgoBinding;
import com.syvilio.tabscanap.dialog.obdgo.A1ReportDatePicker;
import com.syvilio.tabscanap.dialog.obdgopro.ProGarageDialog;
import com.syvilio.tabscanap.fragment.BaseBindingFragment;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.syvilio.tabscanobdpro.R;

import config.DateFormats;

import org.greenrobot.eventbus.Subscribe;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import pagestate.PageStateController;

import org.greenrobot.eventbus.ThreadMode;

import report.ReportView;

import com.gyf.immersionbar.ImmersionBar;

public class ProReportMainFragment extends BaseBindingFragment implements ReportView {

    public static final int DEFAULT_POSITION = 0;

    /**
     * Last non-empty list received from the manager. refreshData re-shows it when the cached list
     * can be reused.
     */
    public List<ReportBean> reports;

    public PageStateController refreshHelper;

    public FragmentObdgoProReportMianBinding binding;
    public LayoutHeaderHomeObdgoBinding headerBinding;
    public LayoutEmptyObdgoProBinding emptyBinding;

    public A1ReportGroupAdapter groupAdapter;

    public ProGarageDialog garageDialog;
    public A1ReportDatePicker datePicker;

    /**
     * Month label mapped to that month's reports. LinkedHashMap keeps keys in the order each month
     * first appears in the list, and the adapter's groupKeys is built in that order.
     */
    public final LinkedHashMap<String, ArrayList<ReportBean>> groupedReports = new LinkedHashMap<>();

    public final CallbackDispatcher itemListener = new CallbackDispatcher(16, this);

    @Override
    public final View createContentView() {
        // The binding outlives view recreation. Click handlers are attached only when it is first
        // inflated, and the same root view is returned afterwards.
        if (binding == null) {
            binding = FragmentObdgoProReportMianBinding.inflate(getLayoutInflater());

            binding.clearDateButton.setOnClickListener(new NormalClickDispatcher(16, this));

            headerBinding = binding.header;
            headerBinding.setBackClick(new BackPressAction(4, this));
            headerBinding.titleArrow.setVisibility(View.GONE);
            headerBinding.setRightClick(new HeaderCallback(2, this));

            emptyBinding = binding.emptyView;
            emptyBinding.emptyButton.setOnClickListener(new ClickHandler(13, this));
        }

        return binding.getRoot();
    }

    @Override
    public final void onFirstCreateView() {
        super.onFirstCreateView();

        UserUtils.checkLoginState();
        // Create refreshHelper before refreshData, because every path of refreshData ends in
        // showLoading or showContent on it.
        refreshHelper = PageStateController.create(binding.refreshLayout, false, null);
        refreshData();
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull to refresh shows loading and asks the manager for a full reload with
                // true. The initial load in refreshData passes false.
                refreshHelper.showLoading();
                ReportListManager.instance.refresh(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advance the manager's page before loading, so the request fetches the next page
                // and the current list stays as it is.
                ReportListManager.instance.page++;
                ReportListManager.instance.loadReports();
            }
        });
    }

    @Override
    public final void showReports(List<ReportBean> reportBeans) {
        // An empty result switches to the no-data state and keeps the previously stored reports
        // unchanged.
        if (reportBeans.size() == 0) {
            showNoDataState();
            return;
        }
        this.reports = reportBeans;
        binding.reportList.setVisibility(View.VISIBLE);
        emptyBinding.emptyLayout.setVisibility(View.GONE);
        emptyBinding.emptyButton.setVisibility(View.GONE);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();

        // The manager's refreshing flag decides paging. When it is set, load-more and auto
        // load-more are on with a FixedBehind footer. When it is clear, both are off and the
        // footer uses Translate.
        if (ReportListManager.instance.refreshing) {
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setEnableAutoLoadMore(true);
            ClassicsFooter footer = new ClassicsFooter(getContext());
            footer.setSpinnerStyle(SpinnerStyle.FixedBehind);
            binding.refreshLayout.setRefreshFooter(footer);
        } else {
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.setEnableAutoLoadMore(false);
            ClassicsFooter footer = new ClassicsFooter(getContext());
            footer.setSpinnerStyle(SpinnerStyle.Translate);
            binding.refreshLayout.setRefreshFooter(footer);
        }

        SimpleDateFormat simpleDateFormat;
        // The month key format follows the language: year-month for Chinese, month-year otherwise.
        if (UserUtils.isChinese()) {
            simpleDateFormat = DateFormats.yearMonthCnFormat;
        } else {
            simpleDateFormat = DateFormats.monthYearFormat;
        }
        groupedReports.clear();
        // Group by formatted diagnostic time. For example, three reports from the same month give
        // one key whose list holds all three, and a report from the previous month adds a second
        // key after it.
        for (ReportBean report : reports) {
            String key = ResUtils.formatTime(report.getDiagnostic_time(), simpleDateFormat);
            ArrayList<ReportBean> reportsList = groupedReports.get(key);
            if (reportsList == null) {
                reportsList = new ArrayList<>();
            }
            reportsList.add(report);
            groupedReports.put(key, reportsList);
            // On a rebuild, every group present in the new data is collapsed again. On the first
            // build the adapter receives the map through its constructor instead.
            if (groupAdapter != null) {
                groupAdapter.expandMap.put(key, false);
            }
        }

        // The first data sets the layout manager and adapter. Later data swaps in the map and a
        // key list rebuilt from it, so the key order matches the map, then redraws.
        if (groupAdapter == null) {
            groupAdapter = new A1ReportGroupAdapter(groupedReports);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            binding.reportList.setLayoutManager(layoutManager);
            binding.reportList.setAdapter(groupAdapter);
        } else {
            groupAdapter.groupMap = groupedReports;
            groupAdapter.groupKeys = new ArrayList<>(groupedReports.keySet());
            groupAdapter.notifyDataSetChanged();
        }

        // Leave the loading state only after the list has been filled.
        refreshHelper.showContent();
    }

    /**
     * Three cases. Logged out, or logged in with no current garage, shows the empty button and
     * turns refreshing off. Logged in with a garage hides the button and turns refreshing on.
     */
    public final void showNoDataState() {
        // Every no-data case stops the refresh spinner, turns paging off and resets the footer to
        // Translate. Only refresh enabling and the empty text differ.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableAutoLoadMore(false);
        ClassicsFooter footer = new ClassicsFooter(getContext());
        footer.setSpinnerStyle(SpinnerStyle.Translate);
        binding.refreshLayout.setRefreshFooter(footer);
        if (!UserUtils.isLogin()) {
            binding.refreshLayout.setEnableRefresh(false);
            showEmptyView(View.VISIBLE, R.string.no_report_hint);
        } else {
            if (GarageManager.instance.currentGarage == null) {
                binding.refreshLayout.setEnableRefresh(false);
                showEmptyView(View.VISIBLE, R.string.no_garage);
            } else {
                binding.refreshLayout.setEnableRefresh(true);
                showEmptyView(View.GONE, R.string.no_report);
            }
        }
    }

    /**
     * Hides the list and shows the empty layout. The caller chooses whether the button shows and
     * which hint to display. Login decides the rest: logged in hides the title and labels the
     * button "add car"; logged out shows the title and labels it "login".
     */
    public final void showEmptyView(int visibility, @StringRes int emptyHintId) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        binding.reportList.setVisibility(View.GONE);
        emptyBinding.emptyLayout.setVisibility(View.VISIBLE);
        emptyBinding.emptyButton.setVisibility(visibility);
        if (UserUtils.isLogin()) {
            emptyBinding.emptyTitle.setVisibility(View.GONE);
            emptyBinding.emptyButton.setText(R.string.addcar);
        } else {
            emptyBinding.emptyTitle.setVisibility(View.VISIBLE);
            emptyBinding.emptyTitle.setText(R.string.no_report_title);
            emptyBinding.emptyButton.setText(R.string.login);
        }
        emptyBinding.emptyHint.setText(ResUtils.getString(emptyHintId));
        // Clear any loading state so the empty layout becomes visible.
        refreshHelper.showContent();
    }

    @Override
    public final boolean isProCoding() {
        return true;
    }

    @Override
    public final void onViewRecreated() {
        refreshData();
    }

    /**
     * Writes "year brand model" and the upper-cased VIN, placed into the pdf_vin format string,
     * into the header. Both fields are blanked when the user is logged out or no garage is
     * selected.
     */
    public final void updateCarInfo() {
        Garage currentGarage = GarageManager.instance.currentGarage;
        if (currentGarage != null && UserUtils.isLogin()) {
            headerBinding.carName.setText(String.format("%s %s %s",
                    currentGarage.getYear(),
                    currentGarage.getCarbrand(),
                    currentGarage.getModel()));
            headerBinding.carVin.setText(String.format(ResUtils.getString(R.string.pdf_vin),
                    currentGarage.getVin().toUpperCase()));
        } else {
            headerBinding.carName.setText("");
            headerBinding.carVin.setText("");
        }
    }

    public final void updateDateRange() {
        if (UserUtils.hasDateRange()) {
            binding.dateLayout.setVisibility(View.VISIBLE);
            // Uses the default-locale date format, shown as "start--end". The row is hidden when
            // no range is set.
            final DateFormat dateInstance = DateFormat.getDateInstance();
            binding.dateText.setText(String.format("%s--%s",
                    dateInstance.format(UserUtils.getStartDate()),
                    dateInstance.format(UserUtils.getEndDate())));
        } else {
            binding.dateLayout.setVisibility(View.GONE);
        }
    }

    public final void refreshData() {
        // The header's right slot always shows the date icon, whatever the login state.
        headerBinding.rightLayout.setVisibility(View.VISIBLE);
        headerBinding.rightIcon.setImageResource(R.drawable.ic_a1_top_date);

        updateDateRange();
        updateCarInfo();

        // Logged out: show the login empty view without asking the manager for data.
        if (!UserUtils.isLogin()) {
            showNoDataState();
            return;
        }

        // Reuse the cached reports when the list is already filled, otherwise reload
        if (groupAdapter == null || groupAdapter.getItemCount() == 0
                || ReportListManager.instance.reports.size() <= 0
        ) {
            refreshHelper.showLoading();
            ReportListManager.instance.refresh(false);
        } else {
            showReports(reports);
        }
    }

    @Override
    public final void prepareView() {
        // Sets the header's title bar as ImmersionBar's title bar so it is laid out clear of the
        // status bar.
        ImmersionBar.with(this)
                .titleBar(headerBinding.titleBar)
                .init();
    }

    @Override
    public final void onNoData() {
        showNoDataState();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Register with the manager each time a view is created and unregister in onDestroyView,
        // so callbacks only arrive while the bindings' views exist.
        ReportListManager.instance.addListener(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ReportListManager.instance.removeListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTitle(RefrehTitle refrehTitle) {
        updateCarInfo();
        refreshHelper.showLoading();
        ReportListManager.instance.refresh(true);
    }

}
