/*
 * Binds the version screen's list, header layout and header text views into A1DiagVersionActivity,
 * and makes the header layout call headClick when tapped. Each lookup throws if its id is missing
 * from the inflated layout.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanobdpro.R;

import butterknife.internal.Utils;

public class A1DiagVersionActivity_ViewBinding extends A1BaseActivity_ViewBinding {
	@UiThread public A1DiagVersionActivity_ViewBinding(final A1DiagVersionActivity target, View source) {
		super(target, source);

		target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.ver_list, "field 'recyclerView'"), R.id.ver_list, "field 'recyclerView'", RecyclerView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.header_spinner_layout, "field 'headLay' and method 'headClick'");

		target.headLay = Utils.castView(view, R.id.header_spinner_layout, "field 'headLay'", RelativeLayout.class);

		// The whole header layout, not only its text view, is the tap target that opens the title
		// popup.
		view.setOnClickListener(v -> target.headClick(v));

		target.headerSpinner = Utils.castView(Utils.findRequiredView(source, R.id.header_spinner, "field 'headerSpinner'"), R.id.header_spinner, "field 'headerSpinner'", TextView.class);
	}

}
