/*
 * Looks up each view of the trouble detail layout by id, casts it into the matching field of
 * A1DiagTroubleDetailActivity, and wires the frame and search views to frameClick and searchClick.
 * Utils.findRequiredView throws when an id is missing from the inflated layout, so every id used
 * here must exist there.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.syvilio.tabscanobdpro.R;

import butterknife.internal.Utils;

public class A1DiagTroubleDetailActivity_ViewBinding extends A1BaseActivity_ViewBinding {
	@UiThread public A1DiagTroubleDetailActivity_ViewBinding(final A1DiagTroubleDetailActivity target, View source) {
		super(target, source);

		target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
		target.status = Utils.castView(Utils.findRequiredView(source, R.id.status, "field 'status'"), R.id.status, "field 'status'", TextView.class);
		target.dec = Utils.castView(Utils.findRequiredView(source, R.id.dec, "field 'dec'"), R.id.dec, "field 'dec'", TextView.class);
		target.help = Utils.castView(Utils.findRequiredView(source, R.id.helpText, "field 'help'"), R.id.helpText, "field 'help'", TextView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.frame, "field 'frame' and method 'frameClick'");

		target.frame = Utils.castView(view, R.id.frame, "field 'frame'", LinearLayout.class);

		view.setOnClickListener(v -> target.frameClick(v));

		// The search view is only looked up for its click listener; no field keeps it.
		view = Utils.findRequiredView(source, R.id.search, "method 'searchClick'");

		view.setOnClickListener(v -> target.searchClick(v));
	}

}
