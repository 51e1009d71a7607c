/*
 * Guide screen with two entries. The book entry opens the online manual in a viewing app, picking
 * the Chinese or the English page by UserUtils.isChinese. The video entry opens
 * A1ExplainVideoActivity, and onViewClicked tells the two clicks apart by view id.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.OnClick;

import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;

import config.AppState;

public class A1ExplainActivity extends A1BaseActivity {

	@Override
	public void initData() {
		setTitleText(R.string.tools_guide);
	}

	@OnClick({R.id.book, R.id.video}) public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.book:
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				String environment = AppState.environment;
				// A Chinese user gets the Chinese page; every other language gets the English one.
				String url = UserUtils.isChinese() ? "https://manual.vendor.example/manual/manual-cn.html" : "https://manual.vendor.example/manual/en/manual-en.html";
				intent.setData(Uri.parse(url));
				startActivity(intent);
				break;
			case R.id.video:
				openActivity(A1ExplainVideoActivity.class);
				break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.act_a1_explain;
	}

}
