/*
 * Loads the guide video list from the backend and shows it in a recycler view with loading, error
 * and content states. The activity adds itself as a listener on the shared ExplainVideoManager in
 * onCreate and removes itself in onDestroy. loadVideoList sends the request with an
 * ExplainVideoCallback built on that manager. The listener methods onLoading, onError and
 * onExplainVideosLoaded switch the PageStateController to the matching state.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syvilio.tabscanap.adapter.obdgo.A1ExplainVideoAdapter;
import com.syvilio.tabscanap.bean.net.ExplainVideoBean;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;
import com.xiaomi.push.BackendApi;

import app.data2.ExplainVideoCallback;
import app.data2.ExplainVideoManager;

import pagestate.PageStateController;

import java.util.HashMap;
import java.util.List;

public class A1ExplainVideoActivity extends A1BaseActivity implements ExplainVideoManager.ExplainVideoListener {
	public static final int DEFAULT_VALUE = 0;
	@BindView(R.id.recycle) RecyclerView recycle;
	/**
	 * Created in initData; the listener methods call it, so they depend on initData having run
	 * first.
	 */
	public PageStateController loadHelper;

	@Override
	public void initData() {
		setTitleText(R.string.explain_video);
		// Passing loadVideoList lets the controller start the load again by itself.
		loadHelper = PageStateController.bind(recycle, true, this::loadVideoList);
		loadVideoList();
	}

	@Override
	public int getLayoutId() {
		return R.layout.act_a1_explain_video;
	}

	// 加载 loading 使用
	@Override
	public void onLoading() {
		loadHelper.showLoading();
	}

	// loading 错误处理
	@Override
	public void onError() {
		loadHelper.showError();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The manager is created lazily wherever it is used, so each path finds an instance even
		// if none existed yet.
		if (ExplainVideoManager.INSTANCE == null) {
			ExplainVideoManager.INSTANCE = new ExplainVideoManager();
		}
		List<ExplainVideoManager.ExplainVideoListener> listeners = ExplainVideoManager.INSTANCE.listeners;
		// The contains check keeps a single entry for this activity, so each result reaches it
		// only once.
		if (!listeners.contains(this)) {
			listeners.add(this);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (ExplainVideoManager.INSTANCE == null) {
			ExplainVideoManager.INSTANCE = new ExplainVideoManager();
		}
		ExplainVideoManager.INSTANCE.listeners.remove(this);
	}

	// 网络上的视频加载完毕
	@Override
	public void onExplainVideosLoaded(List<ExplainVideoBean.DataResultBean> videos) {
		// Every load result sets a fresh adapter and layout manager, replacing the previous list.
		A1ExplainVideoAdapter adapter = new A1ExplainVideoAdapter(videos);
		recycle.setLayoutManager(new LinearLayoutManager(this));
		recycle.setAdapter(adapter);
		loadHelper.showContent();
	}

	public void loadVideoList() {
		loadHelper.startLoading();
		if (ExplainVideoManager.INSTANCE == null) {
			ExplainVideoManager.INSTANCE = new ExplainVideoManager();
		}
		ExplainVideoManager manager = ExplainVideoManager.INSTANCE;
		HashMap params = new HashMap<>();
		// The language goes in lowercased under the key "lanuage"; the serial number is added only
		// when it is non-empty.
		params.put("lanuage", UserUtils.getLanguage().toLowerCase());
		if (!TextUtils.isEmpty(UserUtils.getSerialNumber())) {
			params.put("serialNumber", UserUtils.getSerialNumber());
		}
		BackendApi.get("api/getSerialVideoManages", params, ExplainVideoBean.class, new ExplainVideoCallback(manager)).b();
	}
}
