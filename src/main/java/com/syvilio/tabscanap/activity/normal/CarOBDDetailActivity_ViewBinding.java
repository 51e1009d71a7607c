/*
 * Butter Knife binder that fills CarOBDDetailActivity's view fields from a root view and attaches
 * debounced click handlers. The one-argument constructor uses the window's decor view as the root.
 * The two-argument constructor looks up each id with findRequiredViewAsType, which throws when the
 * view is missing or has another type, and names the quoted field in that error. Two views,
 * view_more and readiness_help, also get listeners that call onViewMore and helpClick. unbind only
 * drops the held activity reference.
 */
package com.syvilio.tabscanap.activity.normal;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvilio.tabscanobdpro.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import com.syvilio.tabscanap.widget.simplecustom.MeasureListView;

/**
 * Binds the views of CarOBDDetailActivity and routes their clicks.
 */
public class CarOBDDetailActivity_ViewBinding implements Unbinder {
  private CarOBDDetailActivity target;

  @UiThread
  public CarOBDDetailActivity_ViewBinding(CarOBDDetailActivity target) {
    // The decor view holds the content only once the layout has been set, so binding any earlier
    // makes the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarOBDDetailActivity_ViewBinding(final CarOBDDetailActivity target, View source) {
    this.target = target;
    // Reused for the two views that need both a field and a click listener.
    View view;
    target.detailReportScroll = Utils.findRequiredViewAsType(source, R.id.detail_report_scroll, "field 'detailReportScroll'", ScrollView.class);
    target.reportMark = Utils.findRequiredViewAsType(source, R.id.report_mark, "field 'reportMark'", ImageView.class);
    target.reportMark1 = Utils.findRequiredViewAsType(source, R.id.report_mark1, "field 'reportMark1'", ImageView.class);
    target.detailReportNo = Utils.findRequiredViewAsType(source, R.id.detail_report_no, "field 'detailReportNo'", TextView.class);
    target.secondTitle = Utils.findRequiredViewAsType(source, R.id.second_title, "field 'secondTitle'", TextView.class);
    target.report0 = Utils.findRequiredViewAsType(source, R.id.report_0, "field 'report0'", TextView.class);
    target.report3 = Utils.findRequiredViewAsType(source, R.id.report_3, "field 'report3'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv8'", TextView.class);
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv_9, "field 'tv9'", TextView.class);
    target.tv10 = Utils.findRequiredViewAsType(source, R.id.tv_10, "field 'tv10'", TextView.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv_11, "field 'tv11'", TextView.class);
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv_12, "field 'tv12'", TextView.class);
    target.reportObd = Utils.findRequiredViewAsType(source, R.id.report_obd, "field 'reportObd'", LinearLayout.class);
    // The view is first found untyped so the same instance can be cast for the field and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.view_more, "field 'viewMore' and method 'onViewMore'");
    target.viewMore = Utils.castView(view, R.id.view_more, "field 'viewMore'", TextView.class);
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewMore();
      }
    });
    target.rd1 = Utils.findRequiredViewAsType(source, R.id.rd1, "field 'rd1'", RadioButton.class);
    target.rd2 = Utils.findRequiredViewAsType(source, R.id.rd2, "field 'rd2'", RadioButton.class);
    target.reportResultLay = Utils.findRequiredViewAsType(source, R.id.report_result_lay, "field 'reportResultLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.readiness_help, "field 'readinessHelp' and method 'helpClick'");
    target.readinessHelp = Utils.castView(view, R.id.readiness_help, "field 'readinessHelp'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.helpClick();
      }
    });
    // From here each report section binds a MeasureListView and then its report_*_lay
    // LinearLayout, in pairs.
    target.readinessList = Utils.findRequiredViewAsType(source, R.id.readiness_list, "field 'readinessList'", MeasureListView.class);
    target.reportReadinessLay = Utils.findRequiredViewAsType(source, R.id.report_readiness_lay, "field 'reportReadinessLay'", LinearLayout.class);
    target.iuprList = Utils.findRequiredViewAsType(source, R.id.iupr_list, "field 'iuprList'", MeasureListView.class);
    target.reportIuprLay = Utils.findRequiredViewAsType(source, R.id.report_iupr_lay, "field 'reportIuprLay'", LinearLayout.class);
    target.livedataList = Utils.findRequiredViewAsType(source, R.id.livedata_list, "field 'livedataList'", MeasureListView.class);
    target.reportLivedataLay = Utils.findRequiredViewAsType(source, R.id.report_livedata_lay, "field 'reportLivedataLay'", LinearLayout.class);
    target.historyList = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'historyList'", MeasureListView.class);
    target.reportHisLay = Utils.findRequiredViewAsType(source, R.id.report_his_lay, "field 'reportHisLay'", LinearLayout.class);
    target.currentList = Utils.findRequiredViewAsType(source, R.id.current_list, "field 'currentList'", MeasureListView.class);
    target.reportCurrLay = Utils.findRequiredViewAsType(source, R.id.report_curr_lay, "field 'reportCurrLay'", LinearLayout.class);
    target.ecuinforList = Utils.findRequiredViewAsType(source, R.id.ecuinfor_list, "field 'ecuinforList'", MeasureListView.class);
    target.reportEcuinforLay = Utils.findRequiredViewAsType(source, R.id.report_ecuinfor_lay, "field 'reportEcuinforLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Only the activity reference is dropped; the fields set in the constructor keep their views.
    target = null;
  }
}
