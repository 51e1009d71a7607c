/*
 * Lists diagnostic reports for the current garage's vehicle, fetched from the backend newest first
 * in pages of 15, optionally within a date range, and groups them under month headers. Pull to
 * refresh, clearing the date and the two events reset page to 0 before calling loadReports; load
 * more only increments it. loadReports either shows an empty hint or sends the request. Its
 * callbacks then merge results into groupedReports through showReports or show the hint.
 * VersionUtils.emptyStateShown records whether the empty state was shown last.
 */
package com.syvilio.tabscanap.fragment.obdgo;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.syvilio.tabscanap.activity.obdgo.A1GarageAddCarActivity;
import com.syvilio.tabscanap.adapter.obdgo.A1ReportGroupAdapter;
import com.syvilio.tabscanap.bean.event.FirstGuide;
import com.syvilio.tabscanap.bean.event.RefrehReport;
import com.syvilio.tabscanap.bean.event.ReportDateUpdate;
import com.syvilio.tabscanap.bean.intent.GarageEditIntent;
import com.syvilio.tabscanap.bean.net.ReportBean;
import com.syvilio.tabscanap.bean.net.ReportCallBack;
import com.syvilio.tabscanap.fragment.BaseFragment;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.VersionUtils;
import com.syvilio.tabscanap.util.AppConstants;
import com.syvilio.tabscanap.util.JsonUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.syvilio.tabscanobdpro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import pagestate.PageStateController;

import org.greenrobot.eventbus.ThreadMode;

import app.data2.GarageManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import callback.RequestCallback;

import config.DateFormats;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ReportMainFragment extends BaseFragment {

    /**
     * Index of the first page as sent in the page parameter; loadReports treats this value as a
     * fresh start and clears the groups.
     */
    public static final int defaultPage = 0;
    @BindView(R.id.empty_hint)
    TextView emptyHint;
    @BindView(R.id.to_login)
    TextView toLogin;
    @BindView(R.id.no_data)
    ViewGroup noData;
    @BindView(R.id.swipe)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.report_list)
    RecyclerView reportList;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.date_layout)
    LinearLayout dateLayout;
    @BindView(R.id.report_date)
    TextView dateTv;
    /**
     * Bound in onFirstCreate before any load; loadReports shows its loading state on the first
     * page, and both showReports and showEmptyHint end it.
     */
    public PageStateController loader;

    public int page = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_main_a1_report;
    }

    @Override
    public final void onFirstCreate() {
        // Starting without a date range makes the first load unfiltered, and loadReports then
        // hides the date bar.
        UserUtils.clearDateRange();
        loader = PageStateController.bind(refreshLayout, false, null);
        // 第一次启动显示引导页
        if (SPUtils.getInstance().getBoolean("is_first_guide", true)) {
            EventBus.getDefault().post(new FirstGuide());
        }
        if (UserUtils.isLoggedIn()) {
            loadReports();
        } else {
            updateEmptyView();
        }
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at the first page, which clears the groups; load more asks for
                // the next page, whose reports are added to the existing groups.
                page = defaultPage;
                loadReports();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadReports();
            }
        });
    }

    @Override
    public final void onReCreateView() {
        if (UserUtils.isLoggedIn()) {
            // Reloads only when the empty state was the last one shown or nothing is grouped, so
            // an already filled list keeps its pages on return.
            if (VersionUtils.emptyStateShown || groupedReports.size() == 0) {
                page = defaultPage;
                loadReports();
            }
        } else {
            updateEmptyView();
        }
    }

    @OnClick(R.id.date_clear)
    public void clearDate() {
        // The range is cleared before loading, so the new request carries no fromDate or toDate
        // and the date bar is hidden.
        UserUtils.clearDateRange();
        page = defaultPage;
        loadReports();
    }


    /**
     * 根据当前状态显示不同的提示信息
     *
     * @param toLoginVisibility 登录按钮可见性
     * @param hintResId         提示文本资源ID
     */
    public final void showEmptyHint(int toLoginVisibility, int hintResId) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        reportList.setVisibility(View.GONE);
        noData.setVisibility(View.VISIBLE);

        // 设置登录按钮可见性
        toLogin.setVisibility(toLoginVisibility);

        // 根据登录状态设置按钮文本
        if (UserUtils.isLoggedIn()) {
            toLogin.setText(ResUtils.getString(R.string.addcar));
        } else {
            toLogin.setText(ResUtils.getString(R.string.login));
        }

        // 设置提示文本
        emptyHint.setText(ResUtils.getString(hintResId));
        loader.finishLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshReport(RefrehReport refrehReport) {
        int mode = AppConstants.mode;
        page = defaultPage;
        loadReports();
    }

    /**
     * 更新空状态提示
     */
    public final void updateEmptyView() {
        // Set before the hint is shown. onReCreateView reads it to decide whether to reload, and
        // loadReports clears it once a garage exists.
        VersionUtils.emptyStateShown = true;
        refreshLayout.finishRefresh();
        // Load more is always off in the empty state, and the footer is replaced by one with the
        // Translate spinner style, as showReports does when paging ends.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        ClassicsFooter footer = new ClassicsFooter(context);
        footer.setSpinnerStyle(SpinnerStyle.Translate);
        refreshLayout.setRefreshFooter(footer);
        // For example, a logged-in user with no current garage gets pull to refresh disabled, a
        // visible add car button and the no_garage hint.
        if (!UserUtils.isLoggedIn()) {
            // 未登录：显示登录按钮
            refreshLayout.setEnableRefresh(false);
            showEmptyHint(View.VISIBLE, R.string.view_report);
        } else if (!GarageManager.instance.hasCurrentGarage()) {
            // 已登录但无车辆：显示添加车辆按钮
            refreshLayout.setEnableRefresh(false);
            showEmptyHint(View.VISIBLE, R.string.no_garage);
        } else {
            // 有车辆但无报告：隐藏按钮
            refreshLayout.setEnableRefresh(true);
            showEmptyHint(View.GONE, R.string.no_report);
        }
    }

    @OnClick(R.id.to_login)
    public void toLogin() {
        // When logged in, the button opens the add-car screen with a GarageEditIntent that asks
        // for a new car with an editable VIN; otherwise it goes through gotoMainOrLogin.
        if (UserUtils.isLoggedIn()) {
            GarageEditIntent intent = new GarageEditIntent();
            intent.setAddCar(true);
            intent.setLockEditVin(false);
            Intent intentGg = new Intent();
            intentGg.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentGg.setClass(context, A1GarageAddCarActivity.class);
            intentGg.putExtra("GarageEditIntent", intent);
            startActivity(intentGg);
        } else {
            gotoMainOrLogin();
        }
    }

    /**
     * 加载报告
     */
    public final void loadReports() {
        if (UserUtils.hasDateRange()){
            dateLayout.setVisibility(View.VISIBLE);
        }else {
            dateLayout.setVisibility(View.GONE);
        }

        GarageManager garageManager = GarageManager.instance;
        // Without a current garage nothing is requested, and emptyStateShown stays true because
        // updateEmptyView sets it.
        if (!garageManager.hasCurrentGarage()) {
            updateEmptyView();
            return;
        }
        VersionUtils.emptyStateShown = false;

        // 第一页
        if (page == defaultPage) {
            groupedReports.clear();
            loader.showLoading();
            refreshLayout.finishRefresh();
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableAutoLoadMore(false);
            ClassicsFooter footer = new ClassicsFooter(context);
            footer.setSpinnerStyle(SpinnerStyle.Translate);
            refreshLayout.setRefreshFooter(footer);
        }

        HashMap<String, Object> liteOrmParam = new HashMap<>();
        if (UserUtils.hasDateRange()){
            liteOrmParam.put("fromDate", DateFormats.dateFormat.format(UserUtils.getStartDate()));
            liteOrmParam.put("toDate", DateFormats.dateFormat.format(UserUtils.getEndDate()));
        }

        liteOrmParam.put("swSnCode", ResUtils.getSwSnCode("TabScanAPEobd"));
        liteOrmParam.put("vehicleVin", garageManager.currentGarage.getVin());
        liteOrmParam.put("page", page);
        // Newest-first sorting makes the first key inserted into groupedReports the most recent
        // month, and the LinkedHashMap keeps that order. A size of 15 must match the 15 that
        // showReports uses to decide whether more pages exist.
        liteOrmParam.put("sort", "createdDate,desc");
        liteOrmParam.put("size", 15);

        com.xiaomi.push.BackendApi.get("api/diag-reports", liteOrmParam, ReportCallBack.class, new RequestCallback() {
            @Override
            public void onEmpty() {
                // An empty later page goes through showReports with no items, which turns load
                // more off and keeps the groups already shown; only an empty first page switches
                // to the empty hint.
                if (page == defaultPage) {
                    updateEmptyView();
                } else {
                    showReports(ReportMainFragment.this, new ArrayList<>());
                }
            }
            @Override
            public void onError(String error) {
                // Any error, on any page, replaces the list with the empty hint.
                super.onError(error);
                updateEmptyView();
            }

            @Override
            public void onSuccess(String code, List liteOrmData) {
                // Each item's content string is parsed as JSON into a ReportBean and given the
                // wrapper's id. Items that parse to null are skipped, so the count handed to
                // showReports covers parsed reports only.
                ArrayList<ReportBean> reporters = new ArrayList<>();
                for (Object dataBean : liteOrmData) {
                    ReportCallBack report = (ReportCallBack) dataBean;
                    ReportBean bean = JsonUtils.fromJson(report.getContent(), ReportBean.class);
                    if (bean == null) {
                        continue;
                    }
                    bean.setId(report.getId());
                    reporters.add(bean);
                }
                showReports(ReportMainFragment.this, reporters);
            }
        }).b();
    }

    /**
     * Maps each month header to its reports in arrival order, with keys in first-seen order. The
     * adapter gets this same map, at creation and later as groupMap.
     */
    public final LinkedHashMap<String, ArrayList<ReportBean>> groupedReports = new LinkedHashMap<>();

    public A1ReportGroupAdapter groupAdapter;


    /**
     * Static and handed the fragment explicitly. It shows the list, sets paging from the page
     * size, merges the new reports into groupedReports and then refreshes the adapter.
     */
    public static void showReports(ReportMainFragment fragment, ArrayList<ReportBean> reporters) {
        // 刷新布局和状态显示
        fragment.reportList.setVisibility(View.VISIBLE);
        fragment.noData.setVisibility(View.GONE);
        fragment.toLogin.setVisibility(View.GONE);
        fragment.refreshLayout.setEnableRefresh(true);
        fragment.refreshLayout.finishRefresh();
        // A page shorter than 15, including an empty one, ends paging. For example, 7 or 0 reports
        // turn load-more off, while 15 leaves it on. A full last page is therefore followed by one
        // more request that comes back empty.
        fragment.refreshLayout.finishLoadMore();

        // 根据数据量判断是否还有更多数据
        // 设置上拉加载状态
        if (reporters.size() == 0 || reporters.size() % 15 > 0) {
            // 没有更多数据
            fragment.refreshLayout.setEnableLoadMore(false);
            fragment.refreshLayout.setEnableAutoLoadMore(false);
            ClassicsFooter footer = new ClassicsFooter(fragment.context);
            footer.setSpinnerStyle(SpinnerStyle.Translate);
            fragment.refreshLayout.setRefreshFooter(footer);
        } else {
            // 还有更多数据
            fragment.refreshLayout.setEnableLoadMore(true);
            fragment.refreshLayout.setEnableAutoLoadMore(true);
            ClassicsFooter footer = new ClassicsFooter(fragment.context);
            footer.setSpinnerStyle(SpinnerStyle.FixedBehind);
            fragment.refreshLayout.setRefreshFooter(footer);
        }

        // 数据分组
        SimpleDateFormat format = UserUtils.isChinese() ? DateFormats.yearMonthCnFormat : DateFormats.monthYearFormat;
        if (reporters.size() != 0) {
            for (ReportBean reporter : reporters) {
                // For example, if three reports fall in one month and one in the previous month,
                // the first three go into one list under one key and the fourth starts a new key
                // after it.
                String dateKey = ResUtils.formatTime(reporter.getDiagnostic_time(), format);
                // 获取或创建当前日期的分组
                ArrayList<ReportBean> groupItems = fragment.groupedReports.get(dateKey);
                if (groupItems == null) {
                    groupItems = new ArrayList<>();
                }
                groupItems.add(reporter);
                // 存储更新后的分组
                fragment.groupedReports.put(dateKey, groupItems);
                // 同时将该日期组默认折叠
                if (fragment.groupAdapter != null) {
                    fragment.groupAdapter.expandMap.put(dateKey, false);
                }
            }
        }

        // 初始化或更新适配器
        if (fragment.groupAdapter == null) {
            // The adapter is built once over groupedReports with a vertical LinearLayoutManager.
            // Later pages reassign groupMap and rebuild groupKeys from the key set, so months
            // added by the new page get rows.
            fragment.groupAdapter = new A1ReportGroupAdapter(fragment.groupedReports);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.context);
            fragment.reportList.setLayoutManager(linearLayoutManager);
            fragment.reportList.setAdapter(fragment.groupAdapter);
        } else {
            fragment.groupAdapter.groupMap = fragment.groupedReports;
            fragment.groupAdapter.groupKeys = new ArrayList<>(fragment.groupedReports.keySet());
            fragment.groupAdapter.notifyDataSetChanged();
        }
        fragment.loader.finishLoading();
    }

    @Subscribe
    public void DateUpdate(ReportDateUpdate refrehReport) {
        DateFormat dateFormat = DateFormat.getDateInstance();
        dateTv.setText(String.format("%s--%s", dateFormat.format(UserUtils.getStartDate()), dateFormat.format(UserUtils.getEndDate())));
        page = defaultPage;
        loadReports();
    }
}
