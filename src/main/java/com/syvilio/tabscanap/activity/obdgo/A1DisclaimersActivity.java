/*
 * Shows the disclaimer text under a header whose back button is bound to an ActivityBackAction for
 * this activity. createContentView inflates the view binding and takes the header binding from it,
 * so it must run before getTitleBarView and initData, which both read headerBinding. initData then
 * builds one styled string: the title in white, followed by the disclaimer body in grey after it
 * passes through VersionUtils.formatText.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.view.View;

import com.blankj.utilcode.util.SpanUtils;
import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.databinding.ActA1DisclaimersBinding;
import com.syvilio.tabscanap.databinding.LayoutHeaderNormalObdgoBinding;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.VersionUtils;
import com.syvilio.tabscanobdpro.R;

import app.listener.ActivityBackAction;

public class A1DisclaimersActivity extends BaseWithLayoutActivity {
	public static final int DEFAULT_VALUE = 0;
	public LayoutHeaderNormalObdgoBinding headerBinding;
	public ActA1DisclaimersBinding contentBinding;

	@Override
	public View getTitleBarView() {
		return headerBinding.headerLayout;
	}

	@Override
	public View createContentView() {
		// The null check makes repeated calls return the same root instead of inflating a second
		// tree.
		if (null == contentBinding) {
			contentBinding = ActA1DisclaimersBinding.inflate(getLayoutInflater());
			headerBinding = contentBinding.header;
		}

		return contentBinding.getRoot();
	}

	@Override
	public void initData() {
		headerBinding.titleText.setText(R.string.disclaimers_title);
		headerBinding.setBackClick(new ActivityBackAction(this, DEFAULT_VALUE));

		String disclaimersText = ResUtils.getString(
				R.string.disclaimers_content);
		SpanUtils builder = new SpanUtils();
		// Title and body are appended as separate spans so each keeps its own color; no separator
		// is inserted between them.
		builder.append(ResUtils.getString(R.string.disclaimers_title))
				.setForegroundColor(ResUtils.getColor(R.color.white));
		builder.append(VersionUtils.formatText(disclaimersText)).setForegroundColor(ResUtils.getColor(R.color.color_grey6));
		contentBinding.contentText.setText(builder.create());
	}
}
