/*
 * Shows the points reward rules in a list. initData sets the title and registers listener on the
 * shared ChangeNotifier, creating it on first use. It then wraps the list in a PageStateController
 * whose retry calls loadRules, and starts a load. loadRules shows loading and sends a GET with the
 * user's lowercased language, handing the notifier to a PresenterRefreshCallback. listener then
 * switches the page to empty, content or error, and onDestroy removes it.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.data2.ChangeNotifier;
import app.data2.PresenterRefreshCallback;
import app.listener.BackPressHandler;
import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.adapter.obdgopro.ProPointsRuleAdapter;
import com.syvilio.tabscanap.bean.net.PointRule;
import com.syvilio.tabscanap.databinding.ActObdgoProPointsRuleBinding;
import com.syvilio.tabscanap.databinding.LayoutHeaderNormalObdgoBinding;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;
import pagestate.PageStateController;
import listener.RefreshListener;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.List;

// 查看积分奖励规则页面
public class ProPointsRuleActivity extends BaseWithLayoutActivity {
    public static final int DEFAULT_CODE = 0;
public ProPointsRuleAdapter adapter;
public ActObdgoProPointsRuleBinding binding;
public LayoutHeaderNormalObdgoBinding bindingt;

public PageStateController loader;

    @Override
    public final View createView() {
        if(binding == null) {
            binding = ActObdgoProPointsRuleBinding.inflate(getLayoutInflater());

            bindingt = binding.header;
                }
        return binding.getRoot();
    }

    @Override
    public final void bindListeners() {
        bindingt.setBackClick(new BackPressHandler(this,3));
    }

    @Override
    public final void initData() {
        bindingt.titleText.setText(ResUtils.getString(R.string.points_rule));
        // The instance is created lazily in each method that uses it, so whichever runs first
        // creates it and the rest reuse it.
        if (ChangeNotifier.instance == null) {
            ChangeNotifier.instance = new ChangeNotifier();
        }
        ChangeNotifier.instance.addListener(listener);

        // Must come before loadRules, because loadRules calls loader.showLoading; the retry action
        // calls loadRules again.
        loader = PageStateController.create(binding.ruleList, true, this::loadRules);
        loadRules();
    }

    public final void loadRules() {
        loader.showLoading();
        if (ChangeNotifier.instance == null) {
            ChangeNotifier.instance = new ChangeNotifier();
        }
        ChangeNotifier notifier = ChangeNotifier.instance;
        HashMap map = new HashMap<>();
        // Example: a language of "EN" is sent as "en".
        map.put("language", UserUtils.getLanguage().toLowerCase());
        com.xiaomi.push.BackendApi.get("api/obdgo-pro-integration-rules-list", map, PointRule.class, new PresenterRefreshCallback(notifier)).b();
    }

    @Override
    public final void setupNavBar() {
        ImmersionBar.with(this).titleBar(bindingt.titleBarView).init();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (ChangeNotifier.instance == null) {
            ChangeNotifier.instance = new ChangeNotifier();
        }
        ChangeNotifier.instance.removeListener(listener);
    }

    /**
     * Built at construction, so it is non-null before initData registers it and when onDestroy
     * removes it.
     */
    public final RefreshListener listener = new RefreshListener() {
        @Override
        public void onChangeStart() {
            // The start of a change shows the empty state, not a loading state.
            loader.showEmpty();
        }

        @Override
        public void onChangeSuccess(List result) {
            loader.showContent();
            // Each success builds a new adapter and layout manager, replacing the list shown
            // before.
            adapter = new ProPointsRuleAdapter(result);
            binding.ruleList.setLayoutManager(new LinearLayoutManager(ProPointsRuleActivity.this));
            binding.ruleList.setAdapter(adapter);
        }

        @Override
        public void onChangeFailed() {
            loader.showError();
        }
    };

}
