/*
 * Finds the recycler view with id recycle in the inflated layout and stores it in
 * A1ExplainVideoActivity.recycle. The lookup throws if that id is missing.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanobdpro.R;

import butterknife.internal.Utils;

public class A1ExplainVideoActivity_ViewBinding extends A1BaseActivity_ViewBinding {
	@UiThread public A1ExplainVideoActivity_ViewBinding(final A1ExplainVideoActivity target, View source) {
		super(target, source);

		target.recycle = Utils.castView(Utils.findRequiredView(source, R.id.recycle, "field 'recycle'"), R.id.recycle, "field 'recycle'", RecyclerView.class);
	}

}
