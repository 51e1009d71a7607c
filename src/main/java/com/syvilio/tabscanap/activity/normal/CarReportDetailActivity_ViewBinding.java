/*
 * Butter Knife binder for CarReportDetailActivity. It looks up each required view under the given
 * root, casts it to the field's type and assigns it, and any missing or mistyped view throws with
 * the quoted field name. The one-argument constructor binds against the window's decor view.
 * tv_expand and tv_shrink are not stored in fields: each one only gets a debounced listener that
 * passes the clicked view to onViewClicked, so the activity tells them apart by id. unbind drops
 * the activity reference.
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
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds the views of CarReportDetailActivity and routes their clicks.
 */
public class CarReportDetailActivity_ViewBinding implements Unbinder {
  private CarReportDetailActivity target;

  @UiThread
  public CarReportDetailActivity_ViewBinding(CarReportDetailActivity target) {
    // Binding against the decor view needs the content layout to be set first, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarReportDetailActivity_ViewBinding(final CarReportDetailActivity target, View source) {
    this.target = target;
    // Used only for the two click-only views at the end of the constructor.
    View view;
    target.detailReportNo = Utils.findRequiredViewAsType(source, R.id.detail_report_no, "field 'detailReportNo'", TextView.class);
    target.report0 = Utils.findRequiredViewAsType(source, R.id.report0, "field 'report0'", TextView.class);
    target.detailReportMsg1 = Utils.findRequiredViewAsType(source, R.id.detail_report_msg1, "field 'detailReportMsg1'", LinearLayout.class);
    target.report1 = Utils.findRequiredViewAsType(source, R.id.report1, "field 'report1'", TextView.class);
    target.detailReportMsg6 = Utils.findRequiredViewAsType(source, R.id.detail_report_msg6, "field 'detailReportMsg6'", LinearLayout.class);
    target.report4 = Utils.findRequiredViewAsType(source, R.id.report4, "field 'report4'", TextView.class);
    target.detailReportMsg2 = Utils.findRequiredViewAsType(source, R.id.detail_report_msg2, "field 'detailReportMsg2'", LinearLayout.class);
    // report2 is bound as a RecyclerView, while the other report fields are TextViews.
    target.report2 = Utils.findRequiredViewAsType(source, R.id.report2, "field 'report2'", RecyclerView.class);
    target.detailReportMsg3 = Utils.findRequiredViewAsType(source, R.id.detail_report_msg3, "field 'detailReportMsg3'", LinearLayout.class);
    target.report3 = Utils.findRequiredViewAsType(source, R.id.report3, "field 'report3'", TextView.class);
    target.detailReportMsg4 = Utils.findRequiredViewAsType(source, R.id.detail_report_msg4, "field 'detailReportMsg4'", LinearLayout.class);
    target.detailReportMsg5 = Utils.findRequiredViewAsType(source, R.id.detail_report_msg5, "field 'detailReportMsg5'", LinearLayout.class);
    target.reportMark = Utils.findRequiredViewAsType(source, R.id.report_mark, "field 'reportMark'", ImageView.class);
    target.reportMark1 = Utils.findRequiredViewAsType(source, R.id.report_mark1, "field 'reportMark1'", ImageView.class);
    target.firstTitle = Utils.findRequiredViewAsType(source, R.id.first_title, "field 'firstTitle'", TextView.class);
    target.secondTitle = Utils.findRequiredViewAsType(source, R.id.second_title, "field 'secondTitle'", TextView.class);
    target.detailReportScroll = Utils.findRequiredViewAsType(source, R.id.detail_report_scroll, "field 'detailReportScroll'", ScrollView.class);
    // Field names here must match the activity's fields exactly as written, underscores included;
    // the quoted name is used only in the failure message.
    target.ll_engineoil = Utils.findRequiredViewAsType(source, R.id.ll_engineoil, "field 'll_engineoil'", LinearLayout.class);
    target.simpleConfig = Utils.findRequiredViewAsType(source, R.id.simple_config, "field 'simpleConfig'", TextView.class);
    target.simpleLl = Utils.findRequiredViewAsType(source, R.id.simple_ll, "field 'simpleLl'", LinearLayout.class);
    target.brandTv = Utils.findRequiredViewAsType(source, R.id.brandtv, "field 'brandTv'", TextView.class);
    target.manufacturersTv = Utils.findRequiredViewAsType(source, R.id.manufacturerstv, "field 'manufacturersTv'", TextView.class);
    // The id and the field name differ here. The quoted text names the field and only appears if
    // the lookup fails.
    target.carModelsTv = Utils.findRequiredViewAsType(source, R.id.caermodelstv, "field 'carModelsTv'", TextView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.yeartv, "field 'yearTv'", TextView.class);
    target.displacementTv = Utils.findRequiredViewAsType(source, R.id.displacementtv, "field 'displacementTv'", TextView.class);
    target.emissionStandard = Utils.findRequiredViewAsType(source, R.id.emissionStandard, "field 'emissionStandard'", TextView.class);
    target.vehicletype = Utils.findRequiredViewAsType(source, R.id.vehicletype, "field 'vehicletype'", TextView.class);
    target.chassiscode = Utils.findRequiredViewAsType(source, R.id.chassiscode, "field 'chassiscode'", TextView.class);
    target.vehicleattributes = Utils.findRequiredViewAsType(source, R.id.vehicleattributes, "field 'vehicleattributes'", TextView.class);
    target.enginemodel = Utils.findRequiredViewAsType(source, R.id.enginemodel, "field 'enginemodel'", TextView.class);
    target.induction = Utils.findRequiredViewAsType(source, R.id.induction, "field 'induction'", TextView.class);
    target.fueltype = Utils.findRequiredViewAsType(source, R.id.fueltype, "field 'fueltype'", TextView.class);
    target.combinedfuelconsumption = Utils.findRequiredViewAsType(source, R.id.combinedfuelconsumption, "field 'combinedfuelconsumption'", TextView.class);
    target.transmissiontype = Utils.findRequiredViewAsType(source, R.id.transmissiontype, "field 'transmissiontype'", TextView.class);
    target.drivemode = Utils.findRequiredViewAsType(source, R.id.drivemode, "field 'drivemode'", TextView.class);
    target.fullLl = Utils.findRequiredViewAsType(source, R.id.fullll, "field 'fullLl'", LinearLayout.class);
    target.configLL = Utils.findRequiredViewAsType(source, R.id.config_ll, "field 'configLL'", LinearLayout.class);
    target.oilResult = Utils.findRequiredViewAsType(source, R.id.oil_result, "field 'oilResult'", LinearLayout.class);
    target.oilProgress = Utils.findRequiredViewAsType(source, R.id.oil_progress, "field 'oilProgress'", ProgressBar.class);
    target.llv = Utils.findRequiredViewAsType(source, R.id.llv, "field 'llv'", LinearLayout.class);
    target.cycle_view = Utils.findRequiredViewAsType(source, R.id.cycle_view, "field 'cycle_view'", LinearLayout.class);
    target.oil_result_engineoil_view = Utils.findRequiredViewAsType(source, R.id.oil_result_engineoil_view, "field 'oil_result_engineoil_view'", LinearLayout.class);
    target.shapeDialogLl = Utils.findRequiredViewAsType(source, R.id.shape_full_dialog_ll, "field 'shapeDialogLl'", LinearLayout.class);
    // tv_expand has no field; it is looked up only to attach its listener, so the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.tv_expand, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    // The local view is overwritten here, but the listener set above stays attached to tv_expand.
    view = Utils.findRequiredView(source, R.id.tv_shrink, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Only the activity reference is cleared; the bound fields and listeners stay as the
    // constructor set them.
    target = null;
  }
}
