/*
 * Goods detail screen with three tabs (all, program, function) in a ViewPager2 behind a
 * PageStateController that switches between loading, error and content. initViews registers four
 * listeners, copies the GoodIntent extra into static ScreenMetrics fields and asks
 * GoodsDetailLoader for the goods. The loaded detail then either prepares the coding library or,
 * for an ident brand whose goods isAllowed is false, sets pageState to 1. pageState records why
 * content is blocked (0 network error, 1 not allowed, 3 no brand info), and at 3 the
 * load-completed callback finishes the activity. onDestroy removes the registrations and clears
 * the per-goods ScreenMetrics fields.
 */
package com.syvilio.tabscanap.activity.tech;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvilio.tabscanap.activity.obdgo.A1BaseActivity;
import com.syvilio.tabscanap.activity.obdgopro.ScreenMetrics;
import com.syvilio.tabscanap.adapter.obdgopro.BaseViewPageAdapter;
import com.syvilio.tabscanap.bean.diag.CDispSelectBeanEvent;
import com.syvilio.tabscanap.bean.event.CdispEvent;
import com.syvilio.tabscanap.bean.event.CdispType;
import com.syvilio.tabscanap.bean.event.ChangeFragment;
import com.syvilio.tabscanap.bean.event.RefreshGoods;
import com.syvilio.tabscanap.bean.event.Vci;
import com.syvilio.tabscanap.bean.intent.tech.GoodIntent;
import com.syvilio.tabscanap.bean.net.GoodsArea;
import com.syvilio.tabscanap.bean.net.GoodsDetail;
import com.syvilio.tabscanap.bean.net.GoodsLanguage;
import com.syvilio.tabscanap.bean.normal.CodingDiagBean;
import com.syvilio.tabscanap.fragment.tech.CodingAllFragment;
import com.syvilio.tabscanap.fragment.obdgopro.ProCodingFunFragment;
import com.syvilio.tabscanap.fragment.tech.CodingProgramFragment;
import com.syvilio.tabscanap.jni.diagnostic.CDispGlobal;
import com.syvilio.tabscanap.jni.diagnostic.CDispSelect;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.widget.pagemaneger.PageLayout;
import com.syvilio.tabscanobdpro.R;

import java.util.ArrayList;
import java.util.List;

import callback.CdispEventListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.data2.GoodsAppraiseNotifier;
import app.data2.GoodsDetailLoader;

import app.coding2.CodingHelper;

import listener.GoodsDataListener;
import listener.GoodsStatusListener;

import pagestate.PageStateController;

import pageview.PageViewBinder;

import brand.BrandData;
import app.data2.ProGoodsManager;

public class GoodDetailActivity extends A1BaseActivity {
  public static final int DEFAULT_TAB = 0;

  @BindView(R.id.all) View all;
  @BindView(R.id.progress) View progress;
  @BindView(R.id.function) View function;
  @BindView(R.id.outLayout) ViewPager2 outLayout;
  @BindView(R.id.tv_header_right) TextView rightTv;
  @BindView(R.id.header_right) ViewGroup headerR;
  @BindView(R.id.tv_header_title) TextView titleTv1;
  @BindView(R.id.tv_header_title1) TextView titleTv2;
  /**
   * Fragments are stored in tab order: index 0 all, 1 program, 2 function, matching the values
   * tabIndex takes in onHeadClicked and updateTabSelection.
   */
  public final ArrayList pages = new ArrayList();
  public PageStateController pageStateController;
  /**
   * tabIndex starts at 0, so the first tab shows first; pageState stays 0 until an error or a
   * check sets it.
   */
  public int tabIndex, pageState;

  /**
   * Latest select event from the diagnostic layer, kept so that onBackPressed can answer it
   * instead of leaving the screen.
   */
  public CDispSelectBeanEvent lastSelectEvent;

  public CodingAllFragment allFragment;

  public CodingProgramFragment progressFragment;

  public ProCodingFunFragment functionFragment;

  /**
   * When appraise data arrives, this reloads the detail for the current goods; on an appraise
   * error it only drops the loading dialog.
   */
  public final GoodsStatusListener retryListener =
      new GoodsStatusListener() {
        @Override
        public final void onAppraiseLoaded() {
          GoodsDetailLoader.instance.loadDetail(ScreenMetrics.goods.getGoodsId());
        }

        @Override
        public final void onAppraiseError() {
          int i = GoodDetailActivity.DEFAULT_TAB;
          GoodDetailActivity.this.dismissLoading();
        }
      };

  public final GoodsDataListener goodsListener =
      new GoodsDataListener() {
        @Override
        public final void onGoodsLoaded(GoodsDetail goodsDetail) {
          GoodDetailActivity goodDetailActivity = GoodDetailActivity.this;
          // Results for any goods other than the current ScreenMetrics.goods are dropped, so a
          // late reply cannot overwrite the goods on screen.
          if (!TextUtils.equals(ScreenMetrics.goods.getGoodsId(), goodsDetail.getGoodsId())) {
            return;
          }
          ScreenMetrics.goodsDetail = goodsDetail;
          List<GoodsLanguage> languages = goodsDetail.getGoodsLanguage();
          // Only the first language and the first area are kept; a null or empty list leaves the
          // earlier value, which is null after onDestroy.
          if (languages != null && languages.size() > 0) {
            ScreenMetrics.goodsLanguage = languages.get(0);
          }
          List<GoodsArea> areas = goodsDetail.getGoodsArea();
          if (areas != null && areas.size() > 0) {
            ScreenMetrics.goodsArea = areas.get(0);
          }
          int i = GoodDetailActivity.DEFAULT_TAB;
          goodDetailActivity.showCurrentPage();
          // isID is true for non-ident brands and isQ for ident brands whose goods isAllowed;
          // either one prepares the coding library. For example, an ident brand with isAllowed
          // false makes both false, so pageState becomes 1 and tab 1 is blocked.
          boolean isID = !ScreenMetrics.brand.isBrandIdent();
          boolean isQ =
              ScreenMetrics.brand.isBrandIdent()
                  && ProGoodsManager.INSTANCE.isAllowed(ScreenMetrics.goods.getGoodsId());
          if (!isID && !isQ) {
            goodDetailActivity.pageState = 1;
          } else {
            CodingDiagBean codingDiagBean =
                CodingHelper.buildCodingBean(ScreenMetrics.brand, ScreenMetrics.goods);
            codingDiagBean.setEnterType(3);
            codingDiagBean.setCodingOp(false);
            codingDiagBean.setStartDiag(true);
            CodingHelper.prepareLibrary(codingDiagBean);
          }
        }

        @Override
        public final void onGoodsError(String id) {
          // Errors that arrive after onDestroy has cleared goodIntent, or that belong to other
          // goods, are ignored.
          if (ScreenMetrics.goodIntent == null || !TextUtils.equals(ScreenMetrics.goods.getGoodsId(), id)) {
            return;
          }
          // pageState 0 marks the network error page shown below.
          GoodDetailActivity.this.pageState = 0;
          GoodDetailActivity.this.pageStateController.showError(
              R.drawable.ic_obdgo_neterror,
              ResUtils.getString(R.string.error_network_error),
              ResUtils.getString(R.string.vci_update_net_retry));
        }
      };

  public final CdispEventListener eventListener =
      new CdispEventListener() {
        @Override
        public final void onLoadEnd() {
          int i = GoodDetailActivity.DEFAULT_TAB;
          GoodDetailActivity.this.dismissLoading();
        }

        @Override
        public final void onLoadStart() {
          int i = GoodDetailActivity.DEFAULT_TAB;
          GoodDetailActivity.this.showDialog();
        }

        // Loading ends first; then the screen closes when brand info was missing (pageState 3), or
        // else the title is refreshed from the current brand.
        @Override
        public final void onCompleted() {
          onLoadEnd();
          if (GoodDetailActivity.this.pageState == 3) {
            GoodDetailActivity.this.finish();
          } else {
            GoodDetailActivity.this.refreshTitle();
          }
        }
      };
  public final PurchaseCallback identListener = new PurchaseCallback(this);

  @Override
  public final void initViews() {
    // Each registration here is undone in onDestroy; leaving one out would keep this activity
    // referenced from the singleton after it is destroyed.
    ProGoodsManager.INSTANCE.addListener(this.identListener);
    GoodsAppraiseNotifier.instance.addListener(this.retryListener);
    BrandData.instance.register(this.eventListener);
    GoodsDetailLoader detailLoader = GoodsDetailLoader.instance;
    detailLoader.addListener(this.goodsListener);

    ViewPager2 viewPager2 = this.outLayout;
    // This retry action is handed to the controller together with the pager it covers.
    androidx.activity.DelayedScreenStep retryAction = new androidx.activity.DelayedScreenStep(3, this);
    this.pageStateController = new PageStateController(retryAction, viewPager2);

    View view = View.inflate(this, R.layout.pager_error_obdgo, null);
    PageLayout pageLayout = this.pageStateController.pageLayout;
    // Replaces the controller's retry view with this screen's error layout, logging a warning when
    // one was already set.
    View oldRetryView = pageLayout.retryView;
    if (oldRetryView != null) {
      Log.w("PageLayout", "you have already set a retry view and would be instead of this new one.");
    }
    pageLayout.removeView(oldRetryView);
    pageLayout.addView(view);
    pageLayout.retryView = view;
    PageStateController controller = this.pageStateController;
    PageLayout layout = controller.pageLayout;
    layout.getLoadingView();
    PageViewBinder viewHolder = controller.viewBinder;
    // The binder is bound after the swap, so it gets the new retry view rather than the old one.
    viewHolder.bindRetryView(layout.getRetryView());
    viewHolder.bindEmptyView(layout.getEmptyView());

    // Loading stays visible until the detail arrives or fails.
    pageStateController.showLoading();

    this.allFragment = new CodingAllFragment();
    this.progressFragment = new CodingProgramFragment();
    this.functionFragment = new ProCodingFunFragment();
    ArrayList list = this.pages;
    list.add(allFragment);
    list.add(progressFragment);
    list.add(functionFragment);

    BaseViewPageAdapter adapter = new BaseViewPageAdapter(this, list);
    this.outLayout.setAdapter(adapter);
    // Page changes go to a GoodsPageChangeCallback that holds this activity.
    outLayout.registerOnPageChangeCallback(new GoodsPageChangeCallback(this));

    Intent intent = getIntent();
    ScreenMetrics.goodIntent = (GoodIntent) intent.getSerializableExtra("GoodIntent");
    // Without a GoodIntent extra nothing is loaded, and the loading state remains.
    if (ScreenMetrics.goodIntent == null) {
      return;
    }
    ScreenMetrics.goods = ScreenMetrics.goodIntent.getGoods();
    ScreenMetrics.brand = ScreenMetrics.goodIntent.getBrand();
    // Empty brand info sets pageState 3 before the load starts, so the later onCompleted finishes
    // the screen and tab 1 shows the select-model hint.
    if (TextUtils.isEmpty(ScreenMetrics.brand.getInfo())) {
      this.pageState = 3;
    }
    refreshTitle();

    detailLoader.loadDetail(ScreenMetrics.goods.getGoodsId());
  }

  /**
   * EventBus subscriber that uses the event type directly as the tab index.
   */
  @Subscribe
  public void changeFragment(ChangeFragment event) {
    this.tabIndex = event.getType();
    this.updateTabSelection();
    this.showCurrentPage();
  }

  @Override
  public final boolean useTitleBar() {
    return true;
  }

  @Override
  public final void onCdispEvent(CdispEvent event) {
    super.onCdispEvent(event);
    if (event.type == CdispType.SELECT) {
      // Only SELECT events are cached, so that a back press can be answered through the last one.
      this.lastSelectEvent = CDispSelect.getLastEvent();
    }
  }

  @Override
  public final void onVciStatusChanged(Vci vci) {
    // Status 1 shows the header voltage, for example a voltage of 12.5 becomes "V12.5"; any other
    // status hides the header.
    if (vci.VciStatus == 1) {
      this.headerR.setVisibility(View.VISIBLE);
      String v = String.format("V%s", JNIConstant.voltage);
      this.rightTv.setText(v);
    } else {
      this.headerR.setVisibility(View.GONE);
    }
  }

  @Override
  public final void onBackPressed() {
    // While A1Diag is set and a select event is held, back sets that event's back flag and signals
    // it instead of closing the screen.
    if (JNIConstant.A1Diag && this.lastSelectEvent != null) {
      this.lastSelectEvent.setBackFlag(50331903);
      this.lastSelectEvent.lockAndSignalAll();
      return;
    }
    super.onBackPressed();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    GoodsDetailLoader.instance.removeListener(this.goodsListener);
    ProGoodsManager.INSTANCE.removeListener(this.identListener);
    GoodsAppraiseNotifier.instance.removeListener(this.retryListener);
    BrandData.instance.unregister(this.eventListener);
    // Clears the per-goods statics so a later screen or a late callback finds no stale detail;
    // goods and brand stay set.
    ScreenMetrics.goodIntent = null;
    ScreenMetrics.goodsDetail = null;
    ScreenMetrics.goodsArea = null;
    ScreenMetrics.goodsLanguage = null;
    CDispGlobal.clearAllPage();
  }

  @OnClick({R.id.all, R.id.progress, R.id.function})
  public void onHeadClicked(View v) {
    // Tab taps are ignored until the detail has loaded.
    if (ScreenMetrics.goodsDetail == null) {
      return;
    }
    switch (v.getId()) {
      case R.id.all:
        tabIndex = 0;
        this.updateTabSelection();
        break;
      case R.id.progress:
        tabIndex = 1;
        this.updateTabSelection();
        break;
      case R.id.function:
        tabIndex = 2;
        this.updateTabSelection();
        break;
    }
    // Runs for every tapped id and checks the current tab again.
    this.showCurrentPage();
  }

  @Override
  public final void onResume() {
    super.onResume();
  }

  @Override
  public final int getLayoutId() {
    return R.layout.act_obdgo_pro_goods_detail;
  }

  public final boolean validateTabSelection() {

    // isQ here is true for ident brands whose goods isAllowed is false, which is the case
    // onGoodsLoaded leaves unprepared.
    boolean isID = ScreenMetrics.brand.isBrandIdent();
    boolean flag = !ProGoodsManager.INSTANCE.isAllowed(ScreenMetrics.goods.getGoodsId());
    boolean isQ = isID && flag;

    // Only tab 1 is checked, so tabs 0 and 2 always pass; missing brand info is checked before the
    // allowed test.
    if (tabIndex == 1) {
      if (TextUtils.isEmpty(ScreenMetrics.brand.getInfo())) {
        this.pageState = 3;
        this.pageStateController.showError(
            R.drawable.ic_obdgo_definefun,
            ResUtils.getString(R.string.sel_brand_hint),
            ResUtils.getString(R.string.sel_model));
        // Returning false leaves the error page showing, and showCurrentPage then skips
        // showContent.
        return false;
      }
      if (isQ) {
        this.pageState = 1;
        this.pageStateController.showError(
            R.drawable.ic_obdgo_definefun,
            ResUtils.getString(R.string.define_fun_hint),
            ResUtils.getString(R.string.define_fun));
        return false;
      }
    }
    return true;
  }

  public final void refreshTitle() {
    BrandData brandData = BrandData.instance;
    // The title follows BrandData.instance.brand, not ScreenMetrics.brand; with no brand name both
    // lines are cleared, and the VIN line appears only when a VIN exists.
    if (TextUtils.isEmpty(brandData.brand.getBrandName())) {
      this.titleTv1.setText("");
      this.titleTv2.setVisibility(View.GONE);
    } else {
      this.titleTv1.setText(brandData.brand.getBrandName());
      if (TextUtils.isEmpty(brandData.brand.getVinCode())) {
        this.titleTv2.setVisibility(View.GONE);
      } else {
        this.titleTv2.setVisibility(View.VISIBLE);
        this.titleTv2.setText(brandData.brand.getVinCode());
      }
    }
  }

  public final void showCurrentPage() {
    // The pager moves first, so the right tab is already in place once the check lets the content
    // show.
    this.outLayout.setCurrentItem(this.tabIndex);

    if (this.validateTabSelection()) {
      this.pageStateController.showContent();
    }

    // RefreshGoods is posted whether or not the tab passed the check.
    EventBus.getDefault().post(new RefreshGoods());
  }

  /**
   * All three headers are cleared and then the one matching tabIndex is selected; any other value
   * leaves none selected.
   */
  public final void updateTabSelection() {
    this.all.setSelected(false);
    this.progress.setSelected(false);
    this.function.setSelected(false);
    int i = this.tabIndex;
    if (i == 0) {
      this.all.setSelected(true);
    } else if (i == 1) {
      this.progress.setSelected(true);
    } else if (i == 2) {
      this.function.setSelected(true);
    }
  }
}
