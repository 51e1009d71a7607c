/*
 * Shows one goods item from the launching intent as three swipeable pages. The item, its car, its
 * loaded detail and the first language and area are kept in static BackendApi fields that other
 * code reads. initData wires the listeners, page-state controller and pager, then requests the
 * detail. onGoodsLoaded fills those fields, may request the integral sum, refreshes the page, and
 * then either starts coding at once or records pendingAction. Tab clicks and ChangeFragment events
 * set currentTab and go through refreshPage, which checks the program tab before showing content.
 * pendingAction carries a step across callbacks: 3 makes the next vehicle data change close the
 * screen.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvilio.tabscanap.activity.obdgo.A1BaseActivity;
import com.syvilio.tabscanap.adapter.obdgopro.BaseViewPageAdapter;
import com.syvilio.tabscanap.bean.diag.CDispSelectBeanEvent;
import com.syvilio.tabscanap.bean.event.CdispEvent;
import com.syvilio.tabscanap.bean.event.CdispType;
import com.syvilio.tabscanap.bean.event.ChangeFragment;
import com.syvilio.tabscanap.bean.event.RefreshGoods;
import com.syvilio.tabscanap.bean.event.Vci;
import com.syvilio.tabscanap.bean.intent.ProGoodsIntent;
import com.syvilio.tabscanap.bean.net.GoodsArea;
import com.syvilio.tabscanap.bean.net.GoodsDetail;
import com.syvilio.tabscanap.bean.net.GoodsLanguage;
import com.syvilio.tabscanap.bean.net.IntegralSum;
import com.syvilio.tabscanap.bean.normal.CodingDiagBean;
import com.syvilio.tabscanap.fragment.obdgopro.ProCodingAllFragment;
import com.syvilio.tabscanap.fragment.obdgopro.ProCodingFunFragment;
import com.syvilio.tabscanap.fragment.obdgopro.ProCodingProgramFragment;
import com.syvilio.tabscanap.jni.diagnostic.CDispGlobal;
import com.syvilio.tabscanap.jni.diagnostic.CDispSelect;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanap.widget.pagemaneger.PageLayout;
import com.syvilio.tabscanobdpro.R;
import com.xiaomi.push.BackendApi;
import callback.CdispEventListener;
import app.coding2.CodingDiagHelper;
import listener.GoodsDataListener;
import listener.GoodsStatusListener;
import app.data2.GoodsAppraiseNotifier;
import app.data2.GoodsDetailLoader;
import app.data2.IntegralRepository;
import app.data2.IntegralSumCallback;
import app.data2.ProGoodsManager;
import app.data2.VehicleSelector;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import pagestate.PageStateController;
import pageview.PageViewBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Goods detail screen with three pages in a ViewPager2. It registers with four singletons in
 * initData; each must be removed in onDestroy, where the BackendApi fields it sets are also cleared.
 */
public class ProGoodsDetailActivity extends A1BaseActivity {
    /**
     * Action and state codes below are written as offsets from this zero, so defaultCode + 3 is
     * simply 3.
     */
    public static final int defaultCode = 0;

    /**
     * Bound by ProGoodsDetailActivity_ViewBinding. Clicks on progress, all and function all go to
     * onHeadClicked, and progress selects tab index 1.
     */
    @BindView(R.id.progress)
    View progress;
    @BindView(R.id.all)
    View all;
    @BindView(R.id.function)
    View function;
    @BindView(R.id.outLayout)
    ViewPager2 outLayout;
    /**
     * Created in initData. Their order in pageFragments is the pager index that currentTab uses:
     * all 0, program 1, function 2.
     */
    public ProCodingAllFragment allFragment;
    public ProCodingProgramFragment programFragment;
    public ProCodingFunFragment funFragment;
    public final ArrayList<Fragment> pageFragments = new ArrayList<>();

    /**
     * Shown only while the VCI status is 1, with the voltage text.
     */
    @BindView(R.id.tv_header_right)
    TextView rightTv;
    @BindView(R.id.header_right)
    ViewGroup headerR;

    /**
     * First line holds the selected vehicle info. Second line holds the frame number and is hidden
     * when that is empty.
     */
    @BindView(R.id.tv_header_title)
    TextView titleTv1;
    @BindView(R.id.tv_header_title1)
    TextView titleTv2;

    /**
     * 当前选择的页面 0:all,1:program,2:function
     */
    public int currentTab = 0;
    /**
     * 是否需要继续流程重定向
     */
    public int pendingAction = 0;

    /**
     * An appraise error only drops the loading state. A finished appraise reloads the current
     * goods detail, so the new data arrives through goodsDataListener.
     */
    public final GoodsStatusListener goodsStatusListener = new GoodsStatusListener() {
        @Override
        public void onAppraiseError() {
            hideLoading();
        }

        @Override
        public void onAppraiseLoaded() {
            GoodsDetailLoader.instance.loadDetail(BackendApi.goods.getGoodsId());
        }
    };

    public final GoodsDataListener goodsDataListener = new GoodsDataListener() {
        @Override
        public void onGoodsLoaded(GoodsDetail goodsDetail) {
            // Results for any goods id other than the one in BackendApi.goods are dropped.
            if (!TextUtils.equals(BackendApi.goods.getGoodsId(), goodsDetail.getGoodsId()))
                return;
            BackendApi.goodsDetail = goodsDetail;
            // Only the first language and the first area are kept. A null or empty list leaves the
            // field as it was.
            List<GoodsLanguage> list = goodsDetail.getGoodsLanguage();
            if (list != null && list.size() > 0) {
                BackendApi.goodsLanguage = list.get(0);
            }
            List<GoodsArea> l1 = goodsDetail.getGoodsArea();
            if (l1 != null && l1.size() > 0) {
                BackendApi.goodsArea = l1.get(0);
            }
            IntegralRepository integralRepository = IntegralRepository.instance;
            // The loading flag is set before the request, so a second load while one is in flight
            // sends no duplicate. Without a logged-in user the request is skipped.
            if (!integralRepository.loading && UserUtils.isLoggedIn()) {
                integralRepository.loading = true;
                BackendApi.get("api/obdgo-pro-sum-integrals", new HashMap<>(), IntegralSum.class,
                        new IntegralSumCallback(integralRepository)).execute();
            }
            refreshPage();
            // Brand not identified, or identified but not allowed, starts diagnosis straight away.
            // Only an identified and allowed brand sets pendingAction to 1 instead, for example
            // isBrandIdent true with isAllowed true.
            boolean noLoad = !BackendApi.goodsCar.isBrandIdent();
            boolean noAllowed = BackendApi.goodsCar.isBrandIdent() && !ProGoodsManager.INSTANCE.isAllowed(BackendApi.goods.getGoodsId());
            if (noLoad || noAllowed) {
                // The bean is built from the current car and goods and handed to
                // downloadOrStartCoding with coding off and start-diagnosis on.
                CodingDiagBean bean = CodingDiagHelper.createCodingBean(BackendApi.goodsCar, BackendApi.goods);
                //直接进入诊断
                bean.setEnterType(defaultCode + 3);
                bean.setCodingOp(false);
                bean.setStartDiag(true);
                CodingDiagHelper.downloadOrStartCoding(bean);
            } else {
                pendingAction = defaultCode + 1;
            }
        }

        @Override
        public void onGoodsError(String errorMsg) {
            if (BackendApi.goodsIntent == null)
                return;
            // The error string is compared with the current goods id, so a failure that belongs to
            // another item is ignored.
            if (!TextUtils.equals(BackendApi.goods.getGoodsId(), errorMsg))
                return;
            // Resetting to 0 stops a later vehicle change from closing the screen. The error
            // page's retry runs the reload given to the controller in initData.
            pendingAction = defaultCode;
            pageController.showError(R.drawable.ic_obdgo_neterror, ResUtils.getString(R.string.error_network_error), ResUtils.getString(R.string.vci_update_net_retry));
        }
    };

    /**
     * Receives vehicle selector events. A data change hides loading, then closes the screen when
     * the car info was missing (pendingAction 3), otherwise redraws the title.
     */
    public final CdispEventListener eventListener = new CdispEventListener() {
        @Override
        public void onDataChanged() {
            onLoadEnd();
            if (pendingAction == defaultCode + 3) {
                finish();
            } else {
                refreshTitle();
            }
        }

        @Override
        public void onLoadEnd() {
            hideLoading();
        }

        @Override
        public void onLoadStart() {
            showLoading();
        }
    };

    @Override
    public final boolean useTitleBar() {
        return true;
    }

    public PageStateController pageController;

    public final TypedDataCallback permissionListener = new TypedDataCallback(defaultCode + 1, this);

    @Override
    public final int getLayoutId() {
        return R.layout.act_obdgo_pro_goods_detail;
    }

    @Override
    public final void initData() {
        ProGoodsManager.INSTANCE.addListener(permissionListener);
        GoodsAppraiseNotifier.instance.addListener(goodsStatusListener);
        VehicleSelector.INSTANCE.addListener(eventListener);
        GoodsDetailLoader.instance.addListener(goodsDataListener);
        // Retry reloads the detail of whatever goods is current at the time of the click.
        pageController = new PageStateController(() -> GoodsDetailLoader.instance.loadDetail(BackendApi.goods.getGoodsId()), outLayout);
        View error = View.inflate(this, R.layout.pager_error_obdgo, null);
        // Replace the retry view of the page layout with the error page
        PageLayout pageLayout = pageController.pageLayout;
        View oldRetryView = pageLayout.retryView;
        // An existing retry view only triggers a warning; it is still removed and replaced by the
        // error layout.
        if (oldRetryView != null) {
            Log.w("PageLayout", "you have already set a retry view and would be instead of this new one.");
        }
        pageLayout.removeView(oldRetryView);
        pageLayout.addView(error);
        pageLayout.retryView = error;
        pageLayout.getLoadingView();
        PageViewBinder viewBinder = pageController.viewBinder;
        // Bound after the swap, so the binder gets the new error view and not the removed one.
        viewBinder.bindRetryView(pageLayout.getRetryView());
        viewBinder.bindEmptyView(pageLayout.getEmptyView());
        // The loading state stays until onGoodsLoaded or onGoodsError changes it.
        pageController.showLoading();
        allFragment = new ProCodingAllFragment();
        programFragment = new ProCodingProgramFragment();
        funFragment = new ProCodingFunFragment();
        pageFragments.add(allFragment);
        pageFragments.add(programFragment);
        pageFragments.add(funFragment);
        BaseViewPageAdapter pagerAdapter = new BaseViewPageAdapter(this, pageFragments);
        outLayout.setAdapter(pagerAdapter);
        outLayout.registerOnPageChangeCallback(new GoodsDetailPageListener(this));
        Intent intent = getIntent();
        // Without the extra the method returns before any load is started, so the screen stays in
        // its loading state.
        BackendApi.goodsIntent = (ProGoodsIntent) intent.getSerializableExtra("ProGoodsIntent");
        if (BackendApi.goodsIntent == null)
            return;
        BackendApi.goods = BackendApi.goodsIntent.getGoods();
        //初始化车辆判断是否需要跳回车型选择页面
        BackendApi.goodsCar = BackendApi.goodsIntent.getCarInfo();
        // An empty car info sets 3, so the next vehicle data change closes the screen. The program
        // tab also shows the select-brand error.
        if (TextUtils.isEmpty(BackendApi.goodsCar.getInfo())) {
            pendingAction = defaultCode + 3;
        }
        // The title is read from VehicleSelector, not from goodsCar.
        refreshTitle();
        GoodsDetailLoader.instance.loadDetail(BackendApi.goods.getGoodsId());
    }

    @Subscribe
    public void changeFragment(ChangeFragment changeFragment) {
        // The event's type is used directly as the tab index. A value outside 0 to 2 leaves every
        // header unselected.
        currentTab = changeFragment.getType();
        updateTabSelection();
        refreshPage();
    }

    /**
     * tap切换按钮
     */
    @OnClick({R.id.all, R.id.progress, R.id.function})
    public void onHeadClicked(View view) {
        // Taps are ignored until the first detail has loaded, and again after onDestroy clears it.
        if (BackendApi.goodsDetail == null)
            return;
        switch (view.getId()) {
            case R.id.all:
                currentTab = 0;
                updateTabSelection();
                break;
            case R.id.progress:
                currentTab = 1;
                updateTabSelection();
                break;
            case R.id.function:
                currentTab = 2;
                updateTabSelection();
                break;
        }
        refreshPage();
    }

    /**
     * Only the program tab (1) is gated, and tabs 0 and 2 always pass. Missing car info is checked
     * first (pendingAction 3). After that comes an identified and allowed brand (pendingAction 1),
     * each showing its own error page.
     */
    public final boolean checkFunctionReady() {
        boolean noLoad = BackendApi.goodsCar.isBrandIdent() && ProGoodsManager.INSTANCE.isAllowed(BackendApi.goods.getGoodsId());
        if (currentTab == 1) {
            if (TextUtils.isEmpty(BackendApi.goodsCar.getInfo())) {
                pendingAction = defaultCode + 3;
                pageController.showError(R.drawable.ic_obdgo_definefun, ResUtils.getString(R.string.sel_brand_hint), ResUtils.getString(R.string.sel_model));
                return false;
            } else if (noLoad) {
                pendingAction = defaultCode + 1;
                pageController.showError(R.drawable.ic_obdgo_definefun, ResUtils.getString(R.string.define_fun_hint), ResUtils.getString(R.string.define_fun));
                return false;
            }
        }
        return true;
    }

    /**
     * Empty info clears the first line and hides the second, whatever the frame number holds.
     */
    public final void refreshTitle() {
        if (TextUtils.isEmpty(VehicleSelector.INSTANCE.getInfo())) {
            titleTv1.setText("");
            titleTv2.setVisibility(View.GONE);
        } else {
            titleTv1.setText(VehicleSelector.INSTANCE.getInfo());
            if (TextUtils.isEmpty(VehicleSelector.INSTANCE.getFrameNumber())) {
                titleTv2.setVisibility(View.GONE);
            } else {
                titleTv2.setVisibility(View.VISIBLE);
                titleTv2.setText(VehicleSelector.INSTANCE.getFrameNumber());
            }
        }
    }

    public final void refreshPage() {
        // The pager moves even when the check fails. In that case showContent is skipped and the
        // error set by checkFunctionReady stays visible.
        outLayout.setCurrentItem(currentTab);
        if (checkFunctionReady()) {
            pageController.showContent();
        }
        // Posted on every refresh, including when the program tab is blocked.
        EventBus.getDefault().post(new RefreshGoods());
    }

    /**
     * Clears all three headers, then selects the one for currentTab.
     */
    public final void updateTabSelection() {
        all.setSelected(false);
        progress.setSelected(false);
        function.setSelected(false);
        if (currentTab == 0) {
            all.setSelected(true);
        } else if (currentTab == 1) {
            progress.setSelected(true);
        } else if (currentTab == 2) {
            function.setSelected(true);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // If a login was pending and the user is now logged in, the screen closes. The flag is
        // reset on every resume, so this happens once.
        if (BackendApi.goodsLoginPending && UserUtils.isLoggedIn()) {
            finish();
        }
        BackendApi.goodsLoginPending = false;
    }

    /**
     * Most recent select event, captured in onCdispEvent and answered on back press.
     */
    public CDispSelectBeanEvent lastSelectEvent;

    @Override
    public final void onCdispEvent(CdispEvent event) {
        super.onCdispEvent(event);
        if (event.type == CdispType.SELECT) {
            lastSelectEvent = CDispSelect.getLastEvent();
        }
    }

    @Override
    public final void onVciStatusChanged(Vci event) {
        if (event.VciStatus == 1) {
            headerR.setVisibility(View.VISIBLE);
            // A voltage of 12.5 shows as "V12.5".
            rightTv.setText(String.format("V%s", JNIConstant.voltage));
        } else {
            headerR.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBackPressed() {
        // While A1Diag is set and a select event exists, back marks the event and wakes its
        // waiters instead of closing. The field is not cleared here, so later back presses take
        // the same path.
        if (JNIConstant.A1Diag) {
            if (lastSelectEvent != null) {
                lastSelectEvent.setBackFlag(50331903);
                lastSelectEvent.lockAndSignalAll();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        // Clearing these fields makes a late load failure return early. BackendApi.goods and BackendApi.goodsCar are
        // left as they are.
        super.onDestroy();
        GoodsDetailLoader.instance.removeListener(goodsDataListener);
        ProGoodsManager.INSTANCE.removeListener(permissionListener);
        GoodsAppraiseNotifier.instance.removeListener(goodsStatusListener);
        VehicleSelector.INSTANCE.removeListener(eventListener);
        BackendApi.goodsIntent = null;
        BackendApi.goodsDetail = null;
        BackendApi.goodsArea = null;
        BackendApi.goodsLanguage = null;
        CDispGlobal.clearAllPage();
    }

}
