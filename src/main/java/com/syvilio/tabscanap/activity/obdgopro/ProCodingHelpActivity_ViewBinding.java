/*
 * Attaches a debounced click listener to each of the faq, log, email and feedback views. Each
 * listener passes the tapped view to ProCodingHelpActivity.onClick, and no fields are bound. A
 * view missing from the layout makes its lookup throw.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.view.View;

import androidx.annotation.UiThread;

import com.syvilio.tabscanap.activity.obdgo.A1BaseActivity_ViewBinding;
import com.syvilio.tabscanobdpro.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProCodingHelpActivity_ViewBinding extends A1BaseActivity_ViewBinding {
    @UiThread
    public ProCodingHelpActivity_ViewBinding(ProCodingHelpActivity proCodingHelpActivity, View view) {
        super(proCodingHelpActivity, view);
        // The tapped view is passed through so that the one onClick handler can tell the buttons
        // apart by id.
        Utils.findRequiredView(view, R.id.faq, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                proCodingHelpActivity.onClick(clickedView);
            }
        });
        Utils.findRequiredView(view, R.id.log, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                proCodingHelpActivity.onClick(clickedView);
            }
        });
        Utils.findRequiredView(view, R.id.email, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                proCodingHelpActivity.onClick(clickedView);
            }
        });
        // Of these four buttons, only feedback leads to a path that reads BackendApi.goods and
        // goodsCar.
        Utils.findRequiredView(view, R.id.feedback, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                proCodingHelpActivity.onClick(clickedView);
            }
        });
    }
}
