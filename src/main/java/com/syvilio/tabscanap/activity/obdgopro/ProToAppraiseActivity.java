/*
 * Review screen for one goods item. It reads the item and its id from the launching intent, shows
 * the item's name and image, and sends the submit tap to ClickDispatcher action 7. It registers a
 * GoodsStatusListener with the shared GoodsAppraiseNotifier in initViews and removes it in
 * onDestroy. An error only hides loading, while success shows a toast and closes the screen.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.view.View;

import com.bumptech.glide.Glide;
import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.bean.net.GoodsLanguage;
import com.syvilio.tabscanap.databinding.ActObdgoProToAppraiseBinding;
import com.syvilio.tabscanap.databinding.LayoutHeaderNormalObdgoBinding;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

import listener.GoodsStatusListener;
import app.data2.GoodsAppraiseNotifier;
import com.gyf.immersionbar.ImmersionBar;

public class ProToAppraiseActivity extends BaseWithLayoutActivity {
    public ActObdgoProToAppraiseBinding binding;
    public LayoutHeaderNormalObdgoBinding headerBinding;
    public GoodsLanguage goods;
    public String goodsId;
    /**
     * Kept in a final field so the very same instance is passed to addListener in initViews and to
     * removeListener in onDestroy.
     */
    public final GoodsStatusListener appraiseCallback = new GoodsStatusListener() {
        @Override
        public void onAppraiseError() {
            ProToAppraiseActivity.this.hideLoading();
        }
        @Override
        public void onAppraiseLoaded() {
            ResUtils.showToast(ResUtils.getString(R.string.appraise_success), true);
            ProToAppraiseActivity.this.finish();
        }
    };

    @Override
    public final View createContentView() {
        if (null == binding) {
            binding = ActObdgoProToAppraiseBinding.inflate(getLayoutInflater(), null, false);
            headerBinding = binding.header;
        }
        return binding.getRoot();
    }

    @Override
    public final void setupListeners() {
        headerBinding.setBackClick(this::onBackPressed);
        binding.submitButton.setOnClickListener(new app.listener.ClickDispatcher(7, this));
    }

    @Override
    public final void initViews() {
        headerBinding.titleText.setText(ResUtils.getString(R.string.reviews));

        // The caller must supply the goodsLanguage extra: if it is absent, goods is null and the
        // next line throws NullPointerException.
        goods = (GoodsLanguage) getIntent().getSerializableExtra("goodsLanguage");
        goodsId = getIntent().getStringExtra("goodsId");
        binding.goodsName.setText(goods.getGoodsName());
        Glide.with(this).load(goods.getImage()).into(binding.goodsImage);
        // Registered only after the views are filled; onDestroy removes it so the shared notifier
        // does not keep calling a finished activity.
        GoodsAppraiseNotifier.instance.addListener(appraiseCallback);
    }

    @Override
    public final void setupNavigation() {
        ImmersionBar.with(this).titleBar(headerBinding.titleBar).init();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        GoodsAppraiseNotifier.instance.removeListener(appraiseCallback);
    }

    public static final int initialState = 0;
}
