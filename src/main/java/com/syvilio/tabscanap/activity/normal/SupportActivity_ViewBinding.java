/*
 * Butter Knife binder for SupportActivity. The constructor looks up the four views named in its
 * @OnClick and wires each to onViewClicked through a DebouncingOnClickListener. That listener
 * ignores a click that arrives before the previous click's posted reset has run.
 */
package com.syvilio.tabscanap.activity.normal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.syvilio.tabscanobdpro.R;


public class SupportActivity_ViewBinding implements Unbinder {
    @UiThread
    public SupportActivity_ViewBinding(SupportActivity target, View source) {
        View view;
        // findRequiredView throws IllegalStateException, quoting the description string, when the
        // layout lacks the id.
        view = Utils.findRequiredView(source, R.id.SupportCustomer, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.SupportQuestion, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.SupportHotLine, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.UserGuidance, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nothing is cleared here, so the click listeners stay attached after unbind.
     */
    @Override
    @CallSuper
    public void unbind() {
    }

}
