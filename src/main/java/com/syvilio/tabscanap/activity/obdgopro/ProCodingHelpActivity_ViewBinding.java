package com.syvilio.tabscanap.activity.obdgopro;

import android.view.View;

import androidx.annotation.UiThread;

import com.syvilio.tabscanap.activity.obdgo.A1BaseActivity_ViewBinding;
import com.syvilio.tabscanobdpro.R;

import binder.DebouncedClickListener;
import binder.ViewFinder;

/**
 * All four buttons share one debounced handler path into onClick, which branches on the view id. A
 * new button therefore needs a branch there as well as a binding here.
 */
public class ProCodingHelpActivity_ViewBinding extends A1BaseActivity_ViewBinding {
    @UiThread
    public ProCodingHelpActivity_ViewBinding(ProCodingHelpActivity proCodingHelpActivity, View view) {
        super(proCodingHelpActivity, view);
        ViewFinder.findRequiredView(view, R.id.faq, "method 'onClick'").setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clickedView) {
                proCodingHelpActivity.onClick(clickedView);
            }
        });
        ViewFinder.findRequiredView(view, R.id.log, "method 'onClick'").setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clickedView) {
                proCodingHelpActivity.onClick(clickedView);
            }
        });
        ViewFinder.findRequiredView(view, R.id.email, "method 'onClick'").setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clickedView) {
                proCodingHelpActivity.onClick(clickedView);
            }
        });
        ViewFinder.findRequiredView(view, R.id.feedback, "method 'onClick'").setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clickedView) {
                proCodingHelpActivity.onClick(clickedView);
            }
        });
    }
}
