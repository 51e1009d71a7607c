/*
 * ButterKnife binding for A1ReportDatePicker. It looks up each required view in the inflated
 * layout, casts it into the matching field, and routes clicks. The start label and date go to
 * startClick, the end pair to endClick, cancel to cancelClick and OK to okClick. findRequiredView
 * and castView throw if a view is missing or of the wrong type, naming the field in the message.
 */
package com.syvilio.tabscanap.dialog.obdgo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.syvilio.tabscanap.widget.wheelpicker.widgets.WheelDatePicker;
import com.syvilio.tabscanobdpro.R;

import butterknife.internal.Utils;

public class A1ReportDatePicker_ViewBinding implements Unbinder {
  /**
   * Each label and its date share one handler, so tapping either one selects that end of the
   * range.
   */
  @UiThread
  public A1ReportDatePicker_ViewBinding(A1ReportDatePicker target, View source) {
    View view = Utils.findRequiredView(source, R.id.start_tv, "field 'startTv' and method 'startClick'");
    target.startTv = Utils.castView(view, R.id.start_tv, "field 'startTv'", TextView.class);
    view.setOnClickListener(v -> target.startClick(v));
    view = Utils.findRequiredView(source, R.id.start_date, "field 'startDate' and method 'startClick'");
    target.startDate = Utils.castView(view, R.id.start_date, "field 'startDate'", TextView.class);
    view.setOnClickListener(v -> target.startClick(v));
    view = Utils.findRequiredView(source, R.id.end_tv, "field 'endTv' and method 'endClick'");
    target.endTv = Utils.castView(view, R.id.end_tv, "field 'endTv'", TextView.class);
    view.setOnClickListener(v -> target.endClick(v));
    view = Utils.findRequiredView(source, R.id.end_date, "field 'endDate' and method 'endClick'");
    target.endDate = Utils.castView(view, R.id.end_date, "field 'endDate'", TextView.class);
    view.setOnClickListener(v -> target.endClick(v));
    // The picker is only bound to its field; it gets no click listener here.
    target.picker = Utils.castView(Utils.findRequiredView(source, R.id.picker, "field 'picker'"), R.id.picker, "field 'picker'", WheelDatePicker.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'cancelClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    view.setOnClickListener(v -> target.cancelClick(v));
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'okClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    view.setOnClickListener(v -> target.okClick(v));
  }


  /**
   * Nothing is cleared, so fields and listeners stay set after unbind.
   */
  @Override
  public void unbind() {
  }
}
