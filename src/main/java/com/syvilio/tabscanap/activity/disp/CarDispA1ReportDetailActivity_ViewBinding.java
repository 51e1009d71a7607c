/*
 * Connects the activity's view fields and click handlers to the views of an inflated layout, using
 * ButterKnife's lookup helpers. The constructor looks up each id in source, casts the view to the
 * field's type and stores it on the target. It then attaches click listeners that forward to the
 * activity's handler methods, so the fields are set and the buttons respond as soon as the
 * constructor returns.
 */
package com.syvilio.tabscanap.activity.disp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.syvilio.tabscanobdpro.R;

public class CarDispA1ReportDetailActivity_ViewBinding implements Unbinder {
    /**
     * Every id listed here must be present in source: each lookup is required, so a missing id or
     * a view of the wrong type fails here with the quoted field name in the message, instead of
     * leaving a null field to fail later in initData or a click handler.
     */
    @UiThread
    public CarDispA1ReportDetailActivity_ViewBinding(final CarDispA1ReportDetailActivity target, View source) {
        target.detailReportScroll = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.detail_report_scroll, "field 'detailReportScroll'"), R.id.detail_report_scroll, "field 'detailReportScroll'", ScrollView.class);
        target.detailReportNo = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.detail_report_no, "field 'detailReportNo'"), R.id.detail_report_no, "field 'detailReportNo'", TextView.class);
        target.report0 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.report0, "field 'report0'"), R.id.report0, "field 'report0'", TextView.class);
        target.report1 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.report1, "field 'report1'"), R.id.report1, "field 'report1'", TextView.class);
        target.detailReportMsg2 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.detail_report_msg2, "field 'detailReportMsg2'"), R.id.detail_report_msg2, "field 'detailReportMsg2'", LinearLayout.class);
        target.report2 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.report2, "field 'report2'"), R.id.report2, "field 'report2'", RecyclerView.class);
        target.detailReportMsg3 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.detail_report_msg3, "field 'detailReportMsg3'"), R.id.detail_report_msg3, "field 'detailReportMsg3'", LinearLayout.class);
        target.report3 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.report3, "field 'report3'"), R.id.report3, "field 'report3'", TextView.class);
        target.detailReportMsg6 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.detail_report_msg6, "field 'detailReportMsg6'"), R.id.detail_report_msg6, "field 'detailReportMsg6'", LinearLayout.class);
        target.report4 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.report4, "field 'report4'"), R.id.report4, "field 'report4'", TextView.class);
        target.reportMark = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.report_mark, "field 'reportMark'"), R.id.report_mark, "field 'reportMark'", ImageView.class);
        target.fullLl = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.full_ll, "field 'fullLl'"), R.id.full_ll, "field 'fullLl'", LinearLayout.class);
        // One local is reused for the three clickable views, because each of them needs a listener
        // attached after the lookup.
        View view;
        // The clear button is both stored as eraseCodeBTN, whose visibility initData sets, and
        // given a listener that calls onClickClear, so one lookup serves both uses.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.clearCodeBTN, "field 'eraseCodeBTN' and method 'onClickClear'");
        target.eraseCodeBTN = butterknife.internal.Utils.castView(view, R.id.clearCodeBTN, "field 'eraseCodeBTN'", TextView.class);
        view.setOnClickListener(v -> target.onClickClear(v));
        // Expand and shrink share onViewClicked, which tells them apart by view id; neither view
        // is stored in a field because it is only needed for its click.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_expand, "method 'onViewClicked'");
        view.setOnClickListener(v -> target.onViewClicked(v));
        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_shrink, "method 'onViewClicked'");
        view.setOnClickListener(v -> target.onViewClicked(v));
    }

    @Override
    public void unbind() {
    }

}
