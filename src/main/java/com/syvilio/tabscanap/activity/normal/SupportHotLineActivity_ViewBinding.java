/*
 * Butter Knife binder for SupportHotLineActivity. The constructor assigns the six @BindView fields
 * and attaches a DebouncingOnClickListener forwarding to onViewClicked on each of the seven ids in
 * its @OnClick. A view that is both a field and a click target is looked up once and reused for
 * the cast and the listener; logo1 and logo2 get listeners only. initViews dereferences these
 * fields, so they must be bound before it runs.
 */
package com.syvilio.tabscanap.activity.normal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.syvilio.tabscanobdpro.R;


public class SupportHotLineActivity_ViewBinding implements Unbinder {
    @UiThread
    public SupportHotLineActivity_ViewBinding(SupportHotLineActivity target, View source) {
        View view;
        // findRequiredView throws IllegalStateException when the id is missing from the layout.
        // castView throws when the view is not of the requested class; both name the field in the
        // message.
        target.v1 = Utils.castView(Utils.findRequiredView(source, R.id.v1, "field 'v1'"), R.id.v1, "field 'v1'", RelativeLayout.class);
        target.v2 = Utils.castView(Utils.findRequiredView(source, R.id.v2, "field 'v2'"), R.id.v2, "field 'v2'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.hotline_cen6_1, "field 'herfTxt' and method 'onViewClicked'");
        target.herfTxt = Utils.castView(view, R.id.hotline_cen6_1, "field 'herfTxt'", TextView.class);
        // DebouncingOnClickListener shares one enabled flag across all its instances. A tap on any
        // of these views is therefore ignored until the previous click's reset has been posted to
        // the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tell1, "field 'tell1' and method 'onViewClicked'");
        target.tell1 = Utils.castView(view, R.id.tell1, "field 'tell1'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tell2, "field 'tell2' and method 'onViewClicked'");
        target.tell2 = Utils.castView(view, R.id.tell2, "field 'tell2'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tell3, "field 'tell3' and method 'onViewClicked'");
        target.tell3 = Utils.castView(view, R.id.tell3, "field 'tell3'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.china_hot_qq_number, "field 'chinaHotQqNumber' and method 'onViewClicked'");
        target.chinaHotQqNumber = Utils.castView(view, R.id.china_hot_qq_number, "field 'chinaHotQqNumber'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_hotline_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_hotline_title, "field 'tv_hotline_title'"), R.id.tv_hotline_title, "field 'tv_hotline_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.logo1, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.logo2, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Leaves the fields and listeners in place; nothing is released on unbind.
     */
    @Override
    @CallSuper
    public void unbind() {
    }

}
