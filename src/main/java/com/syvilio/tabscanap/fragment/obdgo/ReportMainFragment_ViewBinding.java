/*
 * Connects the report fragment to its inflated layout: each required view is found by id, cast to
 * its field's type and stored on the fragment. Two views also get click handlers that call the
 * fragment's methods. unbind does nothing, so fields and listeners stay in place.
 */
package com.syvilio.tabscanap.fragment.obdgo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.syvilio.tabscanobdpro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class ReportMainFragment_ViewBinding implements Unbinder {
  @UiThread
  public ReportMainFragment_ViewBinding(ReportMainFragment target, View source) {
    target.emptyHint = Utils.castView(Utils.findRequiredView(source, R.id.empty_hint, "field 'emptyHint'"), R.id.empty_hint, "field 'emptyHint'", TextView.class);
    View view;
    // to_login is looked up once and used both as the toLogin field and as the view whose click
    // listener calls toLogin().
    view = Utils.findRequiredView(source, R.id.to_login, "field 'toLogin' and method 'toLogin'");
    target.toLogin = Utils.castView(view, R.id.to_login, "field 'toLogin'", TextView.class);
    view.setOnClickListener(v -> target.toLogin());
    target.noData = Utils.castView(Utils.findRequiredView(source, R.id.no_data, "field 'noData'"), R.id.no_data, "field 'noData'", ViewGroup.class);
    target.refreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe, "field 'refreshLayout'"), R.id.swipe, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.reportList = Utils.castView(Utils.findRequiredView(source, R.id.report_list, "field 'reportList'"), R.id.report_list, "field 'reportList'", RecyclerView.class);
    target.linear = Utils.castView(Utils.findRequiredView(source, R.id.linear, "field 'linear'"), R.id.linear, "field 'linear'", LinearLayout.class);
    target.dateLayout = Utils.castView(Utils.findRequiredView(source, R.id.date_layout, "field 'dateLayout'"), R.id.date_layout, "field 'dateLayout'", LinearLayout.class);
    target.dateTv = Utils.castView(Utils.findRequiredView(source, R.id.report_date, "field 'dateTv'"), R.id.report_date, "field 'dateTv'", TextView.class);
    // date_clear has no field; it is looked up only to attach the click handler for clearDate().
    view = Utils.findRequiredView(source, R.id.date_clear, "method 'clearDate'");
    view.setOnClickListener(v -> target.clearDate());
  }

  @Override
  public void unbind() {
  }
}
