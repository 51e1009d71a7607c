/*
 * Wires the book and video views of the guide layout to onViewClicked, which tells them apart by
 * id. Either lookup throws if its id is missing from the inflated layout, and neither view is kept
 * in a field.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.view.View;

import androidx.annotation.UiThread;

import com.syvilio.tabscanobdpro.R;

import butterknife.internal.Utils;

public class A1ExplainActivity_ViewBinding extends A1BaseActivity_ViewBinding {
	@UiThread public A1ExplainActivity_ViewBinding(final A1ExplainActivity target, View source) {
		super(target, source);

		View view;
		view = Utils.findRequiredView(source, R.id.book, "method 'onViewClicked'");

		view.setOnClickListener(v -> target.onViewClicked(v));

		view = Utils.findRequiredView(source, R.id.video, "method 'onViewClicked'");

		view.setOnClickListener(v -> target.onViewClicked(v));
	}

}
