/*
 * Binds the detail screen's header views and pager from its layout and sends clicks on the three
 * tab headers to onHeadClicked.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import com.syvilio.tabscanap.activity.obdgo.A1BaseActivity_ViewBinding;
import com.syvilio.tabscanobdpro.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProGoodsDetailActivity_ViewBinding extends A1BaseActivity_ViewBinding {
    @UiThread
    public ProGoodsDetailActivity_ViewBinding(ProGoodsDetailActivity target, View source) {
        // The base class binds its own fields first.
        super(target, source);

        View view;
        // findRequiredView throws when the id is missing from the layout, using the given
        // description in the message.
        target.all = Utils.findRequiredView(source, R.id.all, "field 'all' and method 'onHeadClicked'");
        view = target.all;
        // The debouncing listener drops a second click that arrives before the first one has been
        // handled, so a double tap switches tabs once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHeadClicked(p0);
            }
        });
        target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress' and method 'onHeadClicked'");
        view = target.progress;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHeadClicked(p0);
            }
        });
        target.function = Utils.findRequiredView(source, R.id.function, "field 'function' and method 'onHeadClicked'");
        view = target.function;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHeadClicked(p0);
            }
        });
        // castView fails with the field description when the view is not of the expected class.
        target.outLayout = Utils.castView(Utils.findRequiredView(source, R.id.outLayout, "field 'outLayout'"), R.id.outLayout, "field 'outLayout'", ViewPager2.class);
        target.rightTv = Utils.castView(Utils.findRequiredView(source, R.id.tv_header_right, "field 'rightTv'"), R.id.tv_header_right, "field 'rightTv'", TextView.class);
        target.headerR = Utils.castView(Utils.findRequiredView(source, R.id.header_right, "field 'headerR'"), R.id.header_right, "field 'headerR'", ViewGroup.class);
        target.titleTv1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_header_title, "field 'titleTv1'"), R.id.tv_header_title, "field 'titleTv1'", TextView.class);
        target.titleTv2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_header_title1, "field 'titleTv2'"), R.id.tv_header_title1, "field 'titleTv2'", TextView.class);
    }
}
